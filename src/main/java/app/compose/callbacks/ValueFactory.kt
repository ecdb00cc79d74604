/*
 * Single-method contract that builds a value from an owner object and its KProperty.
 */
package app.compose.callbacks

import kotlin.reflect.KProperty

fun interface ValueFactory<T, V> {
    fun create(thisRef: T, property: KProperty<*>): V
}

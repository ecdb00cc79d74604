/*
 * Extends ValueFactory with a write method that stores a value for an owner's property.
 */
package app.compose.callbacks

import kotlin.reflect.KProperty

interface ValueWriter<T, V> : ValueFactory<T, V> {
    fun write(thisRef: T, property: KProperty<*>, value: V)
}

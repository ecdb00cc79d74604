/*
 * Supplies the JVM class name of the given class on each call, as a no-argument string function.
 */
package org.syretec.torlelio.features.streakInfo.streakInfoMain

import kotlin.reflect.KClass

class ViewModelNameProvider(
    private val viewModelClass: KClass<*>
) : () -> String {
    override operator fun invoke(): String = viewModelClass.java.name
}

/*
 * Gives the Java name of the held Kotlin class when invoked.
 */
package app.torlelio.settings

import kotlin.reflect.KClass

class ViewModelClassName(private val viewModelClass: KClass<*>) :
    () -> String {
    override fun invoke() = viewModelClass.java.name
}

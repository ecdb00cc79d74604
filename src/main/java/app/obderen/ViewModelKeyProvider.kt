/*
 * Yields the JVM name of the given view model class, and a nested class's name keeps the $
 * separator.
 */
package app.obderen

import kotlin.reflect.KClass

internal class ViewModelKeyProvider(
    private val viewModelClass: KClass<*>
) : Function0<String> {
    override fun invoke(): String {
        return viewModelClass.java.name
    }
}

/*
 * Returns the view model class's JVM name as a string, so a nested Outer.Inner yields Outer$Inner.
 */
package app.obderen

import kotlin.reflect.KClass

internal class ViewModelKeyFallbackProvider(
    private val viewModelClass: KClass<*>
) : Function0<String> {
    override fun invoke(): String {
        return viewModelClass.java.name
    }
}

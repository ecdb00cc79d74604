/*
 * On each call, returns the fully qualified Java name of the wrapped class, typed as Any?.
 */
package app.switchpage.state

import kotlin.reflect.KClass

class ViewModelClassNameLambda(
    private val viewModelClass: KClass<*>
) : () -> Any? {

    override fun invoke(): Any? {
        return viewModelClass.java.name
    }
}

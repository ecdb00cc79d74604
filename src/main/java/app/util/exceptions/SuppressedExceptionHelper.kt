/*
 * Calls Throwable.addSuppressed through reflection, looking the method up once and doing nothing
 * when no such method is found.
 */
package app.util.exceptions

import java.lang.reflect.Method

open class SuppressedExceptionHelper {
    /**
     * Because this is an object, the lookup runs once, on first access, and every caller shares
     * the result.
     */
    object AddSuppressedHolder {
        @JvmField
        val addSuppressedMethod: Method? = run {
            var method: Method? = null
            val methods = Throwable::class.java.methods
            for (m in methods) {
                val name = m.name == "addSuppressed"
                val size = m.parameterTypes.size == 1
                val firstParameterType = m.parameterTypes.firstOrNull()
                if (name && size && firstParameterType == Throwable::class.java) {
                    method = m
                    break
                }
            }
            // getSuppressed is looked up as well, but the result is not kept
            methods.firstOrNull { it.name == "getSuppressed" }
            return@run method
        }
    }

    /**
     * Records exception as suppressed by cause; anything thrown inside addSuppressed reaches the
     * caller wrapped in an InvocationTargetException.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        val addSuppressedMethod = AddSuppressedHolder.addSuppressedMethod
        addSuppressedMethod?.invoke(cause, exception)
    }
}

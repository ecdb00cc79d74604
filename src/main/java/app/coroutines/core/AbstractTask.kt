/*
 * Base class for tasks that map a state value to a result. Its fixed toString joins the class
 * simple name, "@", and Y8.L_2.a(this).
 */
package app.coroutines.core

abstract class AbstractTask {
    abstract fun run(state: Any?): Any?

    final override fun toString(): String =
        this::class.java.simpleName + "@" + Y8.L_2.a(this)
}

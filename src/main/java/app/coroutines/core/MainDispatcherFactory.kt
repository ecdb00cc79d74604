/*
 * Factory contract for the main dispatcher. By default, hintOnError returns null and priority
 * returns 0.
 */
package app.coroutines.core

internal interface MainDispatcherFactory {
    fun createDispatcher(allFactories: List<MainDispatcherFactory>): Z8.g_2
    fun hintOnError(): String? = null
    // Service loading priority
    fun priority(): Int = 0
}

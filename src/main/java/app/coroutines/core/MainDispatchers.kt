/*
 * Builds the Main dispatcher once, when the object is initialised. It builds a list of factories,
 * picks the one with the highest priority, and asks that one to create the dispatcher, passing it
 * the whole list.
 */
package app.coroutines.core

import java.util.ServiceConfigurationError

internal object MainDispatchers {
    @JvmField
    val Main: Z8.g_2 = run {
        // If reading the system property throws SecurityException, the value is treated as null
        // and setup continues.
        val fastServiceLoaderProperty = try {
            System.getProperty("kotlinx.coroutines.fast.service.loader")
        } catch (e: SecurityException) {
            null
        }
        fastServiceLoaderProperty?.toBoolean()
        // Any Throwable raised while building the factory list is rethrown as
        // ServiceConfigurationError, with the original kept as its cause.
        val factories = try {
            listOf<MainDispatcherFactory>(Z8.a_2()).iterator()
        } catch (e: Throwable) {
            throw ServiceConfigurationError(e.message, e)
        }.asSequence().toList()
        // When several factories share the highest priority, maxByOrNull picks the first of them.
        factories.maxByOrNull { it.priority() }?.let { factory ->
            try {
                // If createDispatcher fails, the same exception is rethrown after hintOnError is
                // called, so initialisation of Main fails.
                factory.createDispatcher(factories)
            } catch (e: Throwable) {
                factory.hintOnError()
                throw e
            }
        } ?: throw IllegalStateException(
            "Module with the Main dispatcher is missing. Add dependency providing " +
                "the Main dispatcher, e.g. 'kotlinx-coroutines-android' " +
                "and ensure it has the same version as 'kotlinx-coroutines-core'"
        )
    }
}

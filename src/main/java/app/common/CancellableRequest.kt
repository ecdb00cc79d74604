package app.common

/**
 * A running request that can be stopped, for example when an error makes its result useless.
 */
interface CancellableRequest {
    fun cancel()
}

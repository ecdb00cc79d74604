package app.provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the download code runs on, in one place so tests can swap them. */
open class DispatcherProvider {
    open val io: CoroutineDispatcher = Dispatchers.IO
}

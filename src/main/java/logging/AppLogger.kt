package logging

import timber.log.Timber

/**
 * The app's one logger. Everything goes through Timber, so what is printed (and where) depends on
 * the trees planted at start; with none planted, nothing is logged. Messages log at debug, info or
 * warn level by name; throwables log at error level unless the name says warning.
 */
object AppLogger {

    /** The same logger, for the callers that reach it through a tree or logger handle. */
    val tree: AppLogger get() = this

    val logTree: AppLogger get() = this

    val logger: AppLogger get() = this

    fun log(message: String?) = Timber.d(message)

    fun log(t: Throwable?) = Timber.e(t)

    fun debug(message: String?) = Timber.d(message)

    fun debug(t: Throwable?) = Timber.d(t)

    fun d(message: String?) = Timber.d(message)

    fun d(t: Throwable?) = Timber.d(t)

    fun logD(message: String?) = Timber.d(message)

    fun logd(message: String?) = Timber.d(message)

    fun logDebug(message: String?) = Timber.d(message)

    fun logApp(message: String?) = Timber.d(message)

    fun printLog(message: String?) = Timber.d(message)

    fun info(message: String?) = Timber.i(message)

    fun logInfo(message: String?) = Timber.i(message)

    fun printInfoLog(message: String?) = Timber.i(message)

    fun beInfo(message: String?) = Timber.i(message)

    fun w(t: Throwable?) = Timber.w(t)

    fun w(tag: String, message: String?) = Timber.tag(tag).w(message)

    fun logW(t: Throwable?) = Timber.w(t)

    fun logWarning(t: Throwable?) = Timber.w(t)

    fun error(message: String?) = Timber.e(message)

    fun error(t: Throwable?) = Timber.e(t)

    fun e(message: String?) = Timber.e(message)

    fun e(t: Throwable?) = Timber.e(t)

    fun logError(message: String?) = Timber.e(message)

    fun logError(t: Throwable?) = Timber.e(t)

    fun logException(t: Throwable?) = Timber.e(t)

    fun logEx(t: Throwable?) = Timber.e(t)

    fun exception(t: Throwable?) = Timber.e(t)

    fun caughtException(t: Throwable?) = Timber.e(t)

    fun printExceptionLog(t: Throwable?) = Timber.e(t)

    fun beException(t: Throwable?) = Timber.e(t)

    fun notifyError(t: Throwable?) = Timber.e(t)
}

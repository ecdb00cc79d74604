/*
 * Invokes a wrapped zero-argument function and returns Unit when kind is 0; for any other kind it
 * builds a StringProvider from a DownloadModule's application context.
 */
package app.auth.signin

import app.download.di.DownloadModule
import app.filedownload.worker.StringProvider

// Delegating function for invoke().
class DelegatingFunction(val captured: Any, val kind: Int) : kotlin.jvm.functions.Function0<Any> {
    override fun invoke(): Any {
        if (kind == 0) { (captured as kotlin.jvm.functions.Function0<*>).invoke(); return Unit }
        // download: StringProvider(appContext)
        val m = captured as DownloadModule
        // Throws if notificationModule is null.
        m.notificationModule!!
        val appContext = m.applicationContext!!
        return StringProvider(appContext)
    }
}

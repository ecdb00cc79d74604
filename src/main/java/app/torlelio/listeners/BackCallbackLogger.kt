/*
 * Callable object that only writes one debug log line when invoked.
 */
package app.torlelio.listeners

object BackCallbackLogger : (()-> Unit) {
    override fun invoke() {
        logging.AppLogger.d("fragment.backCallBack==>>")
    }
}

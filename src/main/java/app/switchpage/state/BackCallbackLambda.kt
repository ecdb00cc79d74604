/*
 * Logs a line, then calls the optional back callback; if the callback is null, only the log is
 * written.
 */
package app.switchpage.state

import logging.AppLogger

class BackCallbackLambda(
    private val backCallback: SwitchPageFragment.DisclaimerCallback?
) : () -> Unit {

    override fun invoke() {
        AppLogger.log("fragment.backCallBack==>>")
        backCallback?.invoke()
    }
}

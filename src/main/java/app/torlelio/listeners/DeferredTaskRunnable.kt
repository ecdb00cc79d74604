/*
 * Runnable whose work depends on kind. Kind 0 handles a failed payment in PaymentWebViewActivity
 * by closing it and starting the splash screen in a fresh task. Any other kind hands a value held
 * by a Fragment to b0.e and then clears it.
 */
package app.torlelio.listeners

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.toast.makeToastFromRes
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.activities.PaymentWebViewActivity
import org.syretec.torlelio.features.splashScreenPage.SplashScreenActivity

class DeferredTaskRunnable(
    private val target: Any?,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val lambda = target as PaymentWebViewActivity
                try {
                    // Any exception in these steps is logged and the remaining steps are skipped,
                    // so the splash screen may not start.
                    lambda.binding.progressBarBinding.imageView?.visibility = View.GONE
                    lambda.onBackPressed()
                    // The toast is shown before the restart; CLEAR_TASK with NEW_TASK then clears
                    // the existing task, so the splash screen is its only activity.
                    makeToastFromRes(R.string.failure_transaction, lambda, 0).show()
                    //restart the application

                    lambda.startActivity(
                        Intent(lambda, SplashScreenActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    )

                } catch (e: Exception) {
                    AppLogger.logException(e)
                }
            }

            else -> {
                val fragment = target as Fragment
                val permissionIntent = fragment.b0.e
                val triggerCallback = fragment.d

                permissionIntent.b(triggerCallback)
                // d is set to null after the value is passed, so a later run would pass null.
                fragment.d = null
            }
        }
    }
}

/*
 * Finishes the subscription activity with an OK result, carrying the given code in the "result"
 * extra, and logs the code before finishing.
 */
package org.syretec.torlelio.activities

import android.app.Activity
import android.content.Intent
import logging.AppLogger

internal class FeedbackFinishAction(
    private val activity: ManageSubscriptionFloatingActivity,
    private val resultCode: Int
) : Function0<Unit> {
    override fun invoke() {
        activity.setResult(Activity.RESULT_OK, Intent().apply { putExtra("result", resultCode) })
        AppLogger.log("feedback ==> $resultCode")
        activity.finish()
    }
}

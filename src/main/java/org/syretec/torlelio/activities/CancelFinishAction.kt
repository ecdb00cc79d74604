/*
 * Finishes the subscription activity with a cancelled result and an empty intent when invoked as a
 * no-argument callback.
 */
package org.syretec.torlelio.activities

import android.app.Activity
import android.content.Intent

internal class CancelFinishAction(
    private val activity: ManageSubscriptionFloatingActivity
) : Function0<Unit> {

    override fun invoke() {
        activity.setResult(Activity.RESULT_CANCELED, Intent())
        activity.finish()
    }
}

/*
 * Reacts to a boolean outcome for the account settings activity: true launches the payment web
 * view activity, while false shows a short generic error toast.
 */
package org.syretec.torlelio.activities

import android.widget.Toast
import org.syretec.torlelio.R
import app.toast.makeToastFromRes

internal class PaymentResultHandler(
    private val activity: MyAccountSettingActivity
) : Function1<Boolean, Unit> {

    override fun invoke(result: Boolean) {
        if (result) {
            PaymentWebViewActivity.Launcher.launch(activity, activity, 2, 999, true, false)
        } else {
            makeToastFromRes(R.string.error_generic, activity, Toast.LENGTH_SHORT).show()
        }
    }
}

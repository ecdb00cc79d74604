/*
 * Handles the answer from the cancel-reason step. False finishes the activity. True maps the
 * checked radio button to a reason code: 1, 3, 4 and 6 go to submitCancelReason, while 2 and 5 go
 * to updateStateViews instead. With nothing checked, the user gets a please-select toast.
 */
package app.torlelio.listeners

import analytics.AnalyticsClient
import analytics.EventProperties
import android.widget.Toast
import com.clevertap.android.sdk.CleverTapAPI
import app.toast.makeToast
import org.syretec.torlelio.R
import org.syretec.torlelio.activities.ManageSubscriptionFloatingActivity
import org.syretec.torlelio.core.BlockerApplication

class PlanSelectionHandler(private val activity: ManageSubscriptionFloatingActivity) : (Boolean) -> Unit {
    override fun invoke(validSelection: Boolean) {
        if (validSelection) {
            when {
                // RadioGroup reports -1 when no button is checked. An id matching none of these
                // branches does nothing.
                activity.binding.radioGroup.checkedRadioButtonId == -1 -> activity.makeToast(activity.resources.getText(R.string.please_select), Toast.LENGTH_SHORT).show()
                activity.binding.radioGroup.checkedRadioButtonId == R.id.radioNotUsingTorleLio -> activity.submitCancelReason(1)
                activity.binding.radioGroup.checkedRadioButtonId == R.id.radioChangedMyMind -> ManageSubscriptionFloatingActivity.updateStateViews(activity,2)
                activity.binding.radioGroup.checkedRadioButtonId == R.id.radioOtherAppsOffer -> activity.submitCancelReason(3)
                activity.binding.radioGroup.checkedRadioButtonId == R.id.radioUncertainValue -> activity.submitCancelReason(4)
                activity.binding.radioGroup.checkedRadioButtonId == R.id.radioCloseCustomerService -> ManageSubscriptionFloatingActivity.updateStateViews(activity,5)
                activity.binding.radioGroup.checkedRadioButtonId == R.id.radioOther -> {
                    // The safe calls turn a missing input layout or edit text into null, which
                    // fails the isNotEmpty test and shows the blank-field toast. Trimming makes
                    // whitespace-only text count as blank too.
                    val cancelReason = activity.binding.inputLayout?.editText?.text?.toString()?.trim()
                    if (cancelReason?.isNotEmpty() == true) {
                        val identify = EventProperties()
                        // The free-text reason is set as a user property in both analytics clients
                        // before code 6 is submitted.
                        identify.addOperation(cancelReason, "\$set", "CancelSubPreReasonOther")
                        AnalyticsClient.getInstance().identify(identify)
                        val functionMap = mapOf(
                            "CancelSubPreReasonOther" to cancelReason
                        )
                        CleverTapAPI.getDefaultInstance(BlockerApplication.ContextHolder.getAppContext())
                            ?.pushProfile(functionMap)
                        activity.submitCancelReason(6)
                    } else activity.makeToast(activity.resources.getText(R.string.this_field_cannot_blank000), Toast.LENGTH_SHORT).show()
                }
            }
        } else activity.finish()
    }
}

/*
 * Handles a click according to kind. Kind 0 logs a paused-video event and posts a PlayerRunnable
 * to the player's main-thread handler. Any other kind treats target as a
 * CancellationFeedbackDialog and checks its feedback. When the dialog's text input is visible, it
 * takes priority over the option group: non-blank text is sent as a user property to both
 * analytics clients and the dialog is dismissed, while blank text shows a toast. When only the
 * option group is visible, a checked button either records a numbered reason or, for "other",
 * swaps the group for the text input so the next click takes the free-text path.
 */
package app.torlelio.listeners

import android.view.View
import android.widget.Toast
import app.analytics.AnalyticsLogger
import accountability.dialogs.CancellationFeedbackDialog
import app.toast.makeToast
import appcontext.AppContextProvider
import com.clevertap.android.sdk.CleverTapAPI
import analytics.AnalyticsClient
import analytics.EventProperties
import runnables.PlayerRunnable
import youtubeplayer.YouTubePlayer
import youtubeplayer.YouTubePlayerWebView
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication

class SubscriptionClickListener(
    val target: Any?,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                AnalyticsLogger.logEvent(
                    "PurchasePremium",
                    AnalyticsLogger.buildClickParams(
                        "ManageSubscriptionFloatingActivity",
                        "CancelSubscriptionVideoPaused"
                    )
                )
                // A null target only skips the post; a non-null one must also be a YouTubePlayerWebView, since it
                // is cast to one below.
                val player = target as YouTubePlayer?
                if (player != null) {
                    val webViewPlayer = player as YouTubePlayerWebView
                    // The runnable is posted rather than run here, so it executes on the looper
                    // behind mainThreadHandler.
                    webViewPlayer.mainThreadHandler.post(PlayerRunnable(webViewPlayer, 1))
                }
            }

            else -> {
                // Every kind other than 0 reaches this cast, so a null target or a target of
                // another type throws here.
                val dialog = target as CancellationFeedbackDialog
                AnalyticsLogger.logEvent(
                    "PurchasePremium",
                    AnalyticsLogger.buildClickParams("CancellationFeedbackDialog", "submit_button")
                )

                val textInputLayout = dialog.binding.inputLayout
                if (textInputLayout.visibility == View.VISIBLE) {
                    // Because the text is trimmed, input made only of whitespace counts as empty
                    // and leads to the error toast.
                    val feedbackText = textInputLayout.editText?.text?.toString()?.trim()
                    if (!feedbackText.isNullOrEmpty()) {
                        val eventProperties = EventProperties()
                        // The backslash makes \$set a literal string rather than a Kotlin
                        // template.
                        eventProperties.addOperation(
                            feedbackText,
                            "\$set",
                            "userSubscriptionCancelFeedback"
                        )
                        AnalyticsClient.getInstance().identify(eventProperties)

                        val clevertapAPI = CleverTapAPI.getDefaultInstance(BlockerApplication.getAppContext())
                        // getDefaultInstance can return null. The safe call then skips only the
                        // CleverTap push, and the dialog still closes.
                        clevertapAPI?.pushProfile(
                            mapOf(
                                "userSubscriptionCancelFeedback" to feedbackText
                            )
                        )

                        dialog.dismiss()
                    } else {
                        val text: CharSequence = dialog.context.resources.getText(R.string.input_error_message)
                        makeToast(AppContextProvider.getContext(), text, Toast.LENGTH_SHORT).show()
                    }
                } else if (dialog.binding.optionGroup.visibility == View.VISIBLE) {
                    // RadioGroup reports -1 when no button is checked.
                    if (dialog.binding.optionGroup.checkedRadioButtonId == -1) {
                        val text: CharSequence =
                            dialog.context.resources.getText(R.string.cancellation_feedback_message)
                        makeToast(AppContextProvider.getContext(), text, Toast.LENGTH_SHORT).show()
                    } else {
                        when (dialog.binding.optionGroup.checkedRadioButtonId) {
                            // Each listed button passes a fixed reason code to recordCancelReason.
                            // A checked id that is not listed does nothing.
                            R.id.not_useful_radio_button -> dialog.recordCancelReason(1)
                            R.id.free_version_radio_button -> dialog.recordCancelReason(2)
                            R.id.technical_issue_radio_button -> dialog.recordCancelReason(3)
                            R.id.unsure_radio_button -> dialog.recordCancelReason(4)
                            R.id.other_radio_button -> {
                                // Showing the input and hiding the group sends the next submit
                                // click into the free-text branch above.
                                dialog.binding.inputLayout.visibility = View.VISIBLE
                                dialog.binding.optionGroup.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }
}

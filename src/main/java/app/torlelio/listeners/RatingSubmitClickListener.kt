/*
 * Validates the feedback typed on the rating screen and, if it is long enough, records it and the
 * current date as user properties through the analytics client, then marks feedback as given and
 * closes the task. Empty or short input only sets an error on the field.
 */
package app.torlelio.listeners

import android.view.View
import app.analytics.AnalyticsLogger
import analytics.AnalyticsClient
import analytics.EventProperties
import org.syretec.torlelio.R
import org.syretec.torlelio.activities.RatingActivity
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RatingSubmitClickListener(
    val activity: RatingActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        AnalyticsLogger.logEvent("AppSetup", AnalyticsLogger.buildClickParams("RatingActivity", "submitButton"))
        activity.feedbackInput!!.error = null
        val editText32 = activity.feedbackInput!!.editText
        // Empty input gets one message; non-empty but short input gets a different one.
        if (editText32!!.text.toString().isNotEmpty()) {
            val inputText = activity.feedbackInput!!.editText!!.text.toString()
            // The length must be strictly more than 30 characters: a 30-character entry is
            // rejected, and 31 is accepted.
            if (inputText.length > 30) {
                activity.setLoadingState(View.VISIBLE)
                activity.progressBar!!.visibility = View.VISIBLE
                val message = inputText
                run {
                    val properties = EventProperties()
                    // The message is stored with a self__ prefix under the Feedback_Message
                    // property through a set operation.
                    properties.addOperation("self__$message", "\$set", "Feedback_Message")
                    AnalyticsClient.getInstance().identify(properties)
                }
                run {
                    val properties = EventProperties()
                    val current = Calendar.getInstance().time
                    // Locale.ENGLISH keeps the yyyy-MM-dd output in ASCII digits regardless of the
                    // device locale.
                    val formatDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(current)
                    properties.addOperation(formatDate, "\$set", "Feedback_Date")
                    AnalyticsClient.getInstance().identify(properties)
                }
                // The loading views are shown and hidden within this one handler, with no wait on
                // the identify calls.
                activity.setLoadingState(View.GONE)
                activity.progressBar!!.visibility = View.GONE
                TorleLioAppSharePref.FEEDBACK_GIVEN = true
                activity.finishAffinity()
            } else {
                activity.feedbackInput!!.error = activity.getString(R.string.feedback_too_short)
            }
        } else {
            activity.feedbackInput!!.error = activity.getString(R.string.msg18)
        }
    }
}

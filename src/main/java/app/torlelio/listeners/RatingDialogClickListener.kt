/*
 * Handles clicks for the rating screen and for the typed-confirmation dialog, picking the target
 * by kind. Kind 0 records that feedback was given, logs the close and ends the activity's task.
 * Any other kind treats target as the confirmation dialog and checks the typed text against an
 * expected sentence that depends on dialog.type, or walks a chain of confirmation steps keyed on
 * the dialog's current title. A matching entry calls onSuccess before dismiss; a mismatch leaves
 * the dialog open with an error on the input.
 */
package app.torlelio.listeners

import accountability.dialogs.LongSentenceDialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.analytics.AnalyticsLogger
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.activities.RatingActivity
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/**
 * The target's expected class depends on kind: RatingActivity for 0, LongSentenceDialog otherwise;
 * a wrong pair throws on the cast.
 */
class RatingDialogClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val activity = target as RatingActivity
                // The flag is stored as given even though no feedback text is sent on this path.
                TorleLioAppSharePref.FEEDBACK_GIVEN = true
                AnalyticsLogger.logEvent("AppSetup", AnalyticsLogger.buildClickParams("RatingActivity", "reviewClose"))
                // finishAffinity closes this activity and those below it in the same task, not
                // only the rating screen.
                activity.finishAffinity()
            }
            else -> {
                val dialog = target as LongSentenceDialog
                AnalyticsLogger.logPageClick("SwitchPage", "SwitchPageFragment", "long_sentence_dialog_continue")
                // Clears any earlier mismatch error so a failed attempt does not stay shown after
                // the next press.
                dialog.textInputLayout!!.error = null
                val editText = dialog.textInputLayout!!.editText
                val enterText = editText!!.text.toString()
                var check = false

                // Types 8, 11 and 9 compare the input with a fixed sentence at once, and type 11
                // uses the dialog's selectedText instead of a string resource. The comparison is
                // exact and case sensitive with no trimming, so a trailing space counts as a
                // mismatch.
                if (dialog.type == 8) {
                    if (enterText == dialog.activity.getString(R.string.type_8_sentence)) {
                        check = true
                    }
                    if (check) {
                        dialog.onSuccess()
                        dialog.dismiss()
                    } else {
                        dialog.textInputLayout!!.error = dialog.activity.getString(R.string.the_text_you_entered_was_incorrect)
                    }
                } else if (dialog.type == 11) {
                    if (enterText == dialog.selectedText) {
                        check = true
                    }
                    if (check) {
                        dialog.onSuccess()
                        dialog.dismiss()
                    } else {
                        dialog.textInputLayout!!.error = dialog.activity.getString(R.string.the_text_you_entered_was_incorrect)
                    }
                } else if (dialog.type == 9) {
                    if (enterText == dialog.activity.getString(R.string.i_am_paying_to_disable_torlelio_fully_knowing_that_i_need_to_stay_focused_on_my_goals)) {
                        check = true
                    }
                    if (check) {
                        dialog.onSuccess()
                        dialog.dismiss()
                    } else {
                        dialog.textInputLayout!!.error = dialog.activity.getString(R.string.the_text_you_entered_was_incorrect)
                    }
                } else {
                    // The current title tells which confirmation step is shown; each press advances one step
                    if (dialog.titleView!!.text.toString() == dialog.activity.getString(R.string.are_you_sure)) {
                        // From the first title a press only moves to the warming-up step; no input
                        // is checked yet.
                        dialog.titleView!!.setText(dialog.activity.getString(R.string.warming_up_your_brain))
                        dialog.messageView!!.setText(dialog.activity.getString(R.string.take_a_moment_to_understand_the_impact_that_this_decision_can_have_on_the_purpose_of_your_life))
                    } else {
                        if (dialog.titleView!!.text.toString() == dialog.activity.getString(R.string.warming_up_your_brain)) {
                            dialog.titleView!!.setText(dialog.activity.getString(R.string.are_you_100_sure))
                            dialog.messageView!!.setText(dialog.activity.getString(R.string.are_you_100_sure_that_you_value_your_time_here_less_than_the_gains_that_will_come_from_winning_your_time_back))
                        } else {
                            if (dialog.titleView!!.text.toString() == dialog.activity.getString(R.string.are_you_100_sure)) {
                                dialog.titleView!!.setText(dialog.activity.getString(R.string.are_you_willing_to_invest_the_lowest_effort_to_potentially_save_hours_of_your_time))
                                dialog.messageView!!.setText(dialog.activity.getString(R.string.are_you_willing_to_invest_the_lowest_effort_to_potentially_save_a_lot_of_time))
                                // The input field and extra view become visible only at this step;
                                // focus plus SHOW_IMPLICIT asks the soft keyboard to open on the
                                // field.
                                dialog.textInputLayout!!.visibility = View.VISIBLE
                                dialog.textInputLayout!!.editText!!.requestFocus()
                                val imgr = dialog.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imgr.showSoftInput(dialog.textInputLayout!!.editText, InputMethodManager.SHOW_IMPLICIT)
                                dialog.extraView!!.visibility = View.VISIBLE
                            } else {
                                if (dialog.titleView!!.text.toString() == dialog.activity.getString(R.string.are_you_willing_to_invest_the_lowest_effort_to_potentially_save_hours_of_your_time)) {
                                    // Logs the typed text, the expected sentence and the
                                    // comparison result at debug level before the check.
                                    AppLogger.d("onClick:enterText ==>> $enterText")
                                    AppLogger.d("onClick:enterText ==>> ${dialog.activity.getString(R.string.data_can_change_this_you_are_simple_energy_in_full_control_of_your_destiny)}")
                                    AppLogger.d("onClick:check ==>> ${enterText == dialog.activity.getString(R.string.data_can_change_this_you_are_simple_energy_in_full_control_of_your_destiny)}")
                                    if (enterText == dialog.activity.getString(R.string.data_can_change_this_you_are_simple_energy_in_full_control_of_your_destiny)) {
                                        // Type 1 gets one more informational step that hides the
                                        // input again; any other type succeeds directly on a
                                        // correct entry.
                                        when (dialog.type) {
                                            1 -> {
                                                dialog.titleView!!.setText(dialog.activity.getString(R.string.your_focus_will_increase_tenfold_with_a_high_potential_of_reducing_your_usage_time_by_40_each_week))
                                                dialog.messageView!!.setText(dialog.activity.getString(R.string.your_plan_will_help_you_reverse_the_trend_in_your_usage))
                                                dialog.textInputLayout!!.visibility = View.GONE
                                                dialog.extraView!!.visibility = View.GONE
                                            }
                                            else -> {
                                                dialog.onSuccess()
                                                dialog.dismiss()
                                            }
                                        }
                                    } else {
                                        // A wrong sentence keeps the dialog on the same step, so
                                        // the user can retry.
                                        dialog.textInputLayout!!.error = dialog.activity.getString(R.string.the_text_you_entered_was_incorrect)
                                    }
                                } else {
                                    // A press on the final informational title shown to type 1
                                    // completes the flow; a title matching none of the steps makes
                                    // the press do nothing.
                                    if (dialog.titleView!!.text.toString() == dialog.activity.getString(R.string.your_focus_will_increase_tenfold_with_a_high_potential_of_reducing_your_usage_time_by_40_each_week)) {
                                        dialog.onSuccess()
                                        dialog.dismiss()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

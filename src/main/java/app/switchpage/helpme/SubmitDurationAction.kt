/*
 * Handles a click on the custom duration card's submit button. An empty, non-numeric, overflowing
 * or out-of-range entry shows the same toast and returns with nothing stored. A valid entry is
 * saved to the shared preference, passed to the callback, and then the reset is dispatched.
 */
package app.switchpage.helpme

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import appcontext.AppContextProvider
import app.toast.makeToastFromRes
import org.syretec.torlelio.R
import org.syretec.torlelio.features.switchPage.solmeDexPage.SolmeDexPageViewModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import app.solmedex.ResetSelectedDurationLambda
import logging.AppLogger

// Validates the entered minutes (10..240), stores them and submits them.
class SubmitDurationAction(
    private val durationState: MutableState<TextFieldValue>,
    private val viewModel: SolmeDexPageViewModel,
    private val onSubmitClick: DurationSelectCallback,
) : () -> Unit {
    override fun invoke() {
        // Trimming chars <= ' ' strips spaces and ASCII control characters, not other Unicode
        // whitespace.
        val value = durationState.value.text.trim { it <= ' ' }
        try {
            val duration = value.trim { it <= ' ' }
            if (duration.isEmpty()) {
                makeToastFromRes(R.string.help_me_please_enter_correct_duration, AppContextProvider.get(), 0).show()
                return
            }

            val durationInt = duration.toInt()
            // The range is inclusive: 10 and 240 pass, while 9 or 241 show the toast.
            if (durationInt in 10..240) {
                TorleLioAppSharePref.HELP_ME_SELECTED_TIME = durationInt
            } else {
                makeToastFromRes(R.string.help_me_please_enter_correct_duration, AppContextProvider.get(), 0).show()
                return
            }
        } catch (e: Exception) {
            AppLogger.logError(e)
            makeToastFromRes(R.string.help_me_please_enter_correct_duration, AppContextProvider.get(), 0).show()
            return
        }
        // Parsing again succeeds here, because the try block already checked that this same text
        // parses into 10..240.
        val durationInt = durationState.value.text.trim { it <= ' ' }.toInt()
        onSubmitClick(durationInt)
        viewModel.dispatch(ResetSelectedDurationLambda)
    }
}

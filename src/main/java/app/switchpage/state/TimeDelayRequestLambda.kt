/*
 * Handles a time-delay request for one switch item. If ASK_ACCESS_CODE is true, it shows a short
 * toast and sends a TIME_DELAY request through the view model; otherwise it opens the fragment's
 * page options dialog.
 */
package app.switchpage.state

import android.widget.Toast
import appcontext.AppContextProvider
import app.toast.makeToast
import org.syretec.torlelio.R.string
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import app.model.enums2.PartnerSentenceType

class TimeDelayRequestLambda(
    private val switchPageDataModel: SwitchPageDataModel,
    private val fragment: SwitchPageFragment
) : () -> Unit {

    override fun invoke() {
        if (TorleLioAppSharePref.ASK_ACCESS_CODE) {
            // Uses the fragment's context, or the app-wide context from AppContextProvider when
            // that is null.
            makeToast(
                context = fragment.context ?: AppContextProvider.getContext(),
                message = fragment.getString(string.get_your_friend_to_set_up_their_blocker),
                duration = Toast.LENGTH_SHORT
            ).show()
            // The toast is shown before the request is made, so it appears whatever the request's
            // outcome.
            fragment.viewModel.requestPartnerOrTimeDelay(switchPageDataModel, PartnerSentenceType.TIME_DELAY)
        } else {
            fragment.showPageOptionsDialog(switchPageDataModel)
        }
    }
}

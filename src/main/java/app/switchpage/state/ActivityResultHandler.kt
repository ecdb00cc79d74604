/*
 * Handles a returned activity result: if a pattern lock password is stored and SUB_STATUS is
 * false, it selects the app-lock card, then it reloads the switch page list.
 */
package app.switchpage.state

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import app.model.enums2.CardType
import org.syretec.torlelio.features.switchPage.main.SwitchPageViewModel

class ActivityResultHandler(
    private val fragment: SwitchPageFragment
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        result as ActivityResult
        if (TorleLioAppSharePref.PATTERN_LOCK_PASSWORD.isNotEmpty() && !TorleLioAppSharePref.SUB_STATUS) {
            SwitchPageViewModel.resolveSelectedSwitch(CardType.SWITCH_APP_LOCK_CARD.value)
        }
        // This runs for every result, whatever its result code or data.
        fragment.viewModel.getNewSwitchPageDataModelList()
    }
}

/*
 * Chooses what a change of the accountability-partner switch does from the handler's enabled flag,
 * the stored partner flow preference, and the stored friend email run through decodeBase64 and
 * isValidEmail. For either enabled value the final branch catches whatever the earlier ones leave,
 * so each call runs exactly one branch.
 */
package switchPage.buddyAdded.ui

import app.model.enums2.PartnerSentenceType
import app.analytics.AnalyticsLogger
import app.blocker.prompts.CommonUtils
import accountability.dialogs.LongSentenceDialog
import androidx.fragment.app.FragmentActivity
import switchpage.OptionalUnitCallback
import org.syretec.torlelio.features.switchPage.ralveRex.RalveRexViewModel
import org.syretec.torlelio.features.switchPage.main.SwitchPageViewModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

class PartnerToggleHandler(
    private val enabled: Boolean,
    private val buddyModel: RalveRexViewModel,
    private val switchModel: SwitchPageViewModel,
    private val activity: FragmentActivity
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        // The flow preference is tested before the email, so a stored "longSentences" or
        // "timeDelay" wins even when a valid friend email is also stored.
        if (enabled && TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE == "longSentences") {
            LongSentenceDialog(
                activity,
                11,
                OptionalUnitCallback(buddyModel::onPartnerToggledOn)
            ).show()

        } else if (enabled && TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE == "timeDelay") {
            buddyModel.sendApRequest(4, PartnerSentenceType.TIME_DELAY)

        } else if (
            enabled &&
            CommonUtils.isValidEmail(CommonUtils.decodeBase64(TorleLioAppSharePref.FRIENDEMAIL_SECRET))
        ) {
            buddyModel.sendApRequest(4, PartnerSentenceType.PARTNER_FRIEND)

        } else if (
            enabled &&
            !CommonUtils.isValidEmail(CommonUtils.decodeBase64(TorleLioAppSharePref.FRIENDEMAIL_SECRET))
        ) {
            // Enabled, no matching flow preference, and the email fails validation: no request is
            // sent and the switch state is set to false.
            buddyModel.setSwitchState(false, "swAccountabilityPartner")

        } else if (
            !enabled &&
            (
                CommonUtils.isValidEmail(CommonUtils.decodeBase64(TorleLioAppSharePref.FRIENDEMAIL_SECRET)) ||
                TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE == "longSentences" ||
                TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE == "timeDelay"
            )
        ) {
            AnalyticsLogger.logPageClick(
                "SwitchPage",
                "SwitchPageFragment",
                "access_code_switch_on"
            )
            // Example: enabled false, preference "timeDelay", invalid email: the preference test
            // passes here, so the switch is set on instead of clearing the selection below.
            buddyModel.setSwitchState(true, "swAccountabilityPartner")

        } else if (
            !enabled &&
            !CommonUtils.isValidEmail(CommonUtils.decodeBase64(TorleLioAppSharePref.FRIENDEMAIL_SECRET))
        ) {
            AnalyticsLogger.logPageClick(
                "SwitchPage",
                "SwitchPageFragment",
                "access_code_switch_on"
            )
            // Reached only when neither a valid email nor either flow preference is stored; it
            // logs the same event as the branch above.
            switchModel.updateSelectedModel(null)
        }
    }
}

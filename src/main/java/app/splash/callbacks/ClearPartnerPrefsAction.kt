/*
 * Turns the swAccountabilityPartner switch off through SwitchRepository on GlobalScope, then
 * blanks the stored partner flow preference and partner email.
 */
package app.splash.callbacks

import switches.SwitchRepository
import kotlinx.coroutines.GlobalScope
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

object ClearPartnerPrefsAction : () -> Unit {
    override fun invoke() {
        SwitchRepository().setPrefAndFirebaseValueStatus(GlobalScope, false,
            "swAccountabilityPartner", "true")
        TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE = ""
        TorleLioAppSharePref.FRIENDEMAIL_SECRET = ""
    }
}

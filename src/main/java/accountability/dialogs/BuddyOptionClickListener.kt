/*
 * Handles a tap on the buddy-only choice: logs the click, has the owner dialog apply its dark
 * theme, then sets its useAppType to 1.
 */
package accountability.dialogs

import android.view.View
import app.analytics.AnalyticsLogger

class BuddyOptionClickListener(private val owner: AccountabilityPartnerUseTypeOptionDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        AnalyticsLogger.logPageClick("AppSetup", "AccountabilityPartnerUseTypeOptionDialog", "only_buddy")
        this.owner.applyDarkTheme()
        this.owner.useAppType = 1
    }
}

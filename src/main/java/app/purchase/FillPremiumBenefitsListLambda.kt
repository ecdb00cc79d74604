/*
 * Builds the six header and description pairs listed as premium benefits, resolving each string
 * through the application context held by the page repository. The insertion order is the list
 * order: strict, focus timer, turbo, delay, security and privacy, then configuration export.
 */
package app.purchase

import org.syretec.torlelio.R
import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageViewModel

fun NewPurchasePremiumPageViewModel.fillPremiumBenefitsListLambda(): List<Pair<String, String>> {

    val appContext = purchasePremiumPageRepository.appContext

    // A fresh list is built on each call, so callers may keep or change it without affecting later
    // calls.
    return ArrayList<Pair<String, String>>().apply {
        this.add(appContext.getString(R.string.stricte_mode_header) to appContext.getString(R.string.stricte_mode_description))
        this.add(appContext.getString(R.string.focus_timer_mode_header) to appContext.getString(R.string.focus_timer_mode_description))
        this.add(appContext.getString(R.string.turbo_mode_header) to appContext.getString(R.string.turbo_mode_description))
        this.add(appContext.getString(R.string.delay_mode_header) to appContext.getString(R.string.delay_mode_description))
        this.add(appContext.getString(R.string.advanced_security_and_privacy_header) to appContext.getString(R.string.advanced_security_and_privacy_description))
        this.add(appContext.getString(R.string.export_blocker_x_configuration_data_header) to appContext.getString(R.string.export_blocker_x_configuration_data_description))
    }

}

/*
 * Builds the three header and description pairs for the lite premium tier from the repository's
 * application context.
 */
package app.purchase

import org.syretec.torlelio.R
import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageViewModel

fun NewPurchasePremiumPageViewModel.fillPremiumLiteBenefitsListLambda(): List<Pair<String, String>> {

    val appContext = purchasePremiumPageRepository.appContext

    // The insertion order is the list order: screen lock, one-time app block, weekly report.
    return ArrayList<Pair<String, String>>().apply {
        this.add(appContext.getString(R.string.achieve_screen_lock) to appContext.getString(R.string.achieve_screen_lock_description))
        this.add(appContext.getString(R.string.one_time_block_app) to appContext.getString(R.string.one_time_block_app_description))
        this.add(appContext.getString(R.string.weekly_analys_report_header) to appContext.getString(R.string.focus_timer_mode_description))
    }
}

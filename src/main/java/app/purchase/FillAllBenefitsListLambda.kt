/*
 * Supplies header and description pairs for the list of all premium benefits, resolving each
 * string from an Android context. The view model extension takes the context from its repository
 * and delegates to the shared builder, so both callers get the same pairs in the same order.
 */
package app.purchase

import android.content.Context
import org.syretec.torlelio.R
import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageViewModel

fun NewPurchasePremiumPageViewModel.fillAllPremiumBenefitsListLambda(): List<Pair<String, String>> {

    val appContext = purchasePremiumPageRepository.appContext
    return allPremiumBenefitsList(appContext)
}

/**
 * The six pairs of fillAllPremiumBenefitsListLambda for any context; the all-features page shows
 * them too.
 */
fun allPremiumBenefitsList(appContext: Context): List<Pair<String, String>> {
    // Every call resolves the strings anew from the given context, so the text follows that
    // context's resources and locale at call time.
    return listOf(
        appContext.getString(R.string.all_focus_timer_mode_header) to appContext.getString(R.string.all_focus_timer_mode_description),
        appContext.getString(R.string.all_stricte_mode_header) to appContext.getString(R.string.all_stricte_mode_description),
        appContext.getString(R.string.all_delay_mode_header) to appContext.getString(R.string.all_delay_mode_description),
        appContext.getString(R.string.all_turbo_mode_header) to appContext.getString(R.string.all_turbo_mode_description),
        appContext.getString(R.string.all_advanced_security_and_privacy_header) to appContext.getString(
            R.string.all_advanced_security_and_privacy_description
        ),
        appContext.getString(R.string.all_statistics_header) to appContext.getString(R.string.all_statistics_description),
    )

}

/*
 * Sets up the composable entry for the premium purchase page. The scaffold renders inside
 * AccentSwitcher.renderAccentSwitcher(false, null). The body passes the fragment's view model and
 * the fragment itself to PremiumPageContent.
 */
package app.purchase

import androidx.compose.runtime.Composable
import app.premium.purchase.PremiumPageContent
import app.theme2.AccentSwitcher
import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageFragment

@Composable
fun PremiumPageScaffold(fragmentRef: NewPurchasePremiumPageFragment?) {
    AccentSwitcher.renderAccentSwitcher(false, null) {
        // A null fragmentRef leaves the switcher content empty instead of failing.
        if (fragmentRef != null) {
            PremiumPageBody(fragmentRef)
        }
    }
}

@Composable
internal fun PremiumPageBody(fragment: NewPurchasePremiumPageFragment) {
    PremiumPageContent(fragment.viewModel, fragment)
}

package app.premium.purchase

import androidx.compose.runtime.Composable
import app.coroutines.core.f_2
import C.I_2

class PurchaseScreenContent(
    private val scope: f_2,
    private val scrollState: I_2,
) {
    @Composable
    operator fun invoke() {
        // Needs the same scope and scroll state as SeeBenefitsModifier to drive one scroll.
        ScrollToTopButton(scope, scrollState)
    }
}

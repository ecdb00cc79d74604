package app.purchase

import N.j_2
import V.c_2
import app.purchase.PremiumPageContent
import app.theme2.AccentSwitcher
import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageFragment

/**
 * Outer layer wraps PremiumPageBody in AccentSwitcher with false and null as leading arguments.
 */
internal class PremiumPageScaffold(private val fragment: NewPurchasePremiumPageFragment) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        // Nothing changed and recomposition may be skipped
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.v()
        } else {
            AccentSwitcher.renderAccentSwitcher(false, null, c_2.b(composer, 945741366, PremiumPageBody(fragment)), composer, 384)
        }
    }
}

/**
 * Renders PremiumPageContent with the view model and fragmentRef, read again on each run.
 */
internal class PremiumPageBody(private val fragment: NewPurchasePremiumPageFragment) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        // Nothing changed and recomposition may be skipped
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.v()
        } else {
            PremiumPageContent(fragment.getViewModel7(), fragment.fragmentRef, composer, 8)
        }
    }
}

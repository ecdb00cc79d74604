package app.obderen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.onboarding.OnboardingPage
import dimens.scaledDp
import onboarding.EmpowerYourselfButtonContent
import onboarding.PurchasePremiumComposables
import org.syretec.torlelio.R

/**
 * The empower-yourself page: the premium teaser list with a button that moves on to the first
 * purchase page; nothing is emitted while visible is false.
 */
internal class EmpowerYourselfContent(
    private val pageState: MutableState<OnboardingPage>
) {
    @Composable
    operator fun invoke(visible: Boolean) {
        if (visible) {
            Scaffold(
                modifier = Modifier.fillMaxSize().padding(horizontal = scaledDp(16)),
                bottomBar = { EmpowerYourselfButtonContent(pageState) },
                backgroundColor = colorResource(R.color.colorLightWhite),
                content = PurchasePremiumComposables.premiumBottomBarItem
            )
        }
    }
}

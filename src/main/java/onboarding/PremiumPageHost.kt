/*
 * Hosts the premium onboarding page in a full-size surface with a Scaffold whose bottom bar is the
 * continue button bound to the same page state, and whose body comes from ObdeRenItems.footerItem.
 */
package onboarding

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.onboarding.OnboardingPage
import dimens.scaledDp
import org.syretec.torlelio.R

@Composable
fun showPremiumPage(selectedPage: MutableState<OnboardingPage>) {

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = colorResource(R.color.colorLightWhite)
    ) {
        // Only horizontal padding of 16 scaled units is applied; vertical padding is zero.
        Scaffold(
            modifier = Modifier.fillMaxSize().padding(horizontal = scaledDp(16), vertical = scaledDp(0)),
            bottomBar = { ContinueButtonContent(selectedPage) },
            content = ObdeRenItems.footerItem
        )
    }
}

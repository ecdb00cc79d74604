/*
 * Builds a full-screen onboarding step. A Surface paints the whole screen in the black_987 colour,
 * and a Scaffold inside it puts the body from OfferComposables.padItem above a bottom bar. That
 * bottom bar is PageNavButtonContent, the only part that gets selectedPage and so the only part
 * that moves the flow on.
 */
package onboarding

import org.syretec.torlelio.R

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.onboarding.OnboardingPage

/**
 * Full-screen black_987 surface with a single continue button in the bottom bar. The body comes
 * from OfferComposables.padItem.
 */
@Composable
fun NavigationBar(
    selectedPage: MutableState<OnboardingPage>
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = colorResource(id = R.color.black_987)
    ) {
        // The 16.dp horizontal padding sits on the Scaffold itself, so it insets both the body and
        // the bottom bar; padItem also receives the Scaffold's PaddingValues to stay clear of the
        // bar.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp, vertical = 0.dp),
            bottomBar = {
                PageNavButtonContent(selectedPage)
            },
            content = OfferComposables.padItem
        )
    }
}

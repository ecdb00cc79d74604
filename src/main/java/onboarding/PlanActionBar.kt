/*
 * Lays out a full-screen purchase step: a black Surface with a Scaffold inside. The Scaffold has
 * PurchaseComposables.headerSpacer as its top bar, paddedContent as its body, and
 * UniversityResearchButtonContent as its bottom bar, which advances the shared selectedPage.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.onboarding.OnboardingPage

@Composable
fun PlanActionBar(selectedPage: MutableState<OnboardingPage>) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = colorResource(id = R.color.black)
    ) {
        // A transparent backgroundColor lets the black Surface show through. Without it, the
        // Material Scaffold would paint its default theme background over the Surface.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp, vertical = 0.dp),
            topBar = PurchaseComposables.headerSpacer,
            bottomBar = {
                UniversityResearchButtonContent(selectedPage)
            },
            backgroundColor = Color.Transparent,
            content = PurchaseComposables.paddedContent
        )
    }
}

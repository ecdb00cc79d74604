/*
 * Shows a full-screen sheet in the rating background color with a continue button in the
 * Scaffold's bottom bar. The button's click handler is built from the caller's OnboardingPage
 * state, so pressing it acts on the same holder the caller owns and observes.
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
import androidx.compose.ui.res.stringResource
import app.onboarding.OnboardingPage
import dimens.scaledDp

@Composable
fun TabsContent(selectedPage: MutableState<OnboardingPage>) {

    val containerColor = colorResource(R.color.rating_bottom_sheet_background)

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = containerColor
    ) {

        // A transparent Scaffold background lets the Surface color show through. The 16-unit
        // horizontal padding insets both the bar and the body from the screen edges.
        Scaffold(
            modifier =
                Modifier
                    .padding(vertical = 0.scaledDp, horizontal = 16.scaledDp),
            bottomBar = {
                ContinueButton(
                    text = stringResource(R.string.intropremium2_continue),
                    onClick = EliminatedNextAction(selectedPage)

                )
            },
            backgroundColor = Color.Transparent,
            ) {
        }


    }

}

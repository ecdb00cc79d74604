/*
 * Shows the shared continue button; a tap logs a good_news_new event and sets the page state to
 * PORN_IS_DRUG, with the click lambda remembered per page-state object so recompositions reuse it.
 */
package app.onboarding.quiz

import org.syretec.torlelio.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.onboarding.OnboardingPage
import onboarding.ContinueButton
import app.analytics.AnalyticsLogger

@Composable
fun GoodNewsButton(
    onBoardingPageToShow: MutableState<OnboardingPage>
) {
    ContinueButton(
        text = stringResource(id = R.string.continue_btn_text),
        onClick = remember(onBoardingPageToShow) {
            {
                AnalyticsLogger.logEvent("good_news_new")
                onBoardingPageToShow.value = OnboardingPage.PORN_IS_DRUG
            }
        }
    )
}

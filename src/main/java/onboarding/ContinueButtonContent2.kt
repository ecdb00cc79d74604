/*
 * Shows the continue button of one onboarding step; pressing it logs a next event, then moves the
 * shared page state on to the university research page.
 */
package onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.analytics.AnalyticsLogger.logEvent
import app.onboarding.OnboardingPage
import org.syretec.torlelio.R

internal class ContinueButtonContent2(private val pageState: MutableState<OnboardingPage>) {
    @Composable
    operator fun invoke() {
        ContinueButton(stringResource(R.string.continue_caps)) {
            logEvent("next")
            pageState.value = OnboardingPage.UNIVERSITY_RESEARCH
        }
    }
}

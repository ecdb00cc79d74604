package onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.auth.signin.termsCheckbox
import app.features.signin.SignInNavigationCallbacks

/**
 * flagState is passed as tosAccepted and secondFlagState as firstPageSkip; onboarding is always
 * true here.
 */
@Composable
fun ToggleSectionItem(
    flagState: MutableState<Boolean>,
    toggleHandler: SignInNavigationCallbacks,
    secondFlagState: MutableState<Boolean>,
) {
    termsCheckbox(
        tosAccepted = flagState,
        primaryButtonAction = toggleHandler,
        onboarding = true,
        firstPageSkip = secondFlagState,
    )

    spaceBy(16)
}

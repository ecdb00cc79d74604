package onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.auth.signin.termsCheckbox
import app.features.signin.SignInNavigationCallbacks
import app.spacing.VerticalSpacer

/**
 * flagState is passed as isTermsAnsConditionChecked and secondFlagState as isError; the last flag
 * is always true here.
 */
@Composable
fun ToggleSectionItem(
    flagState: MutableState<Boolean>,
    toggleHandler: SignInNavigationCallbacks,
    secondFlagState: MutableState<Boolean>,
) {
    termsCheckbox(
        isTermsAnsConditionChecked = flagState,
        handler = toggleHandler,
        isError = secondFlagState,
        modifier = true,
    )

    VerticalSpacer(16)
}

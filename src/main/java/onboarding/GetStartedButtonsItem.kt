/*
 * Shows the closing onboarding actions: a get-started button that leaves onboarding for the start
 * screen, then a text link that moves the shared selectedPage state to the user rating description
 * page. The caller must pass an Activity as context.
 */
package onboarding

import org.syretec.torlelio.R

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.blocker.prompts.CommonUtils
import app.onboarding.OnboardingPage
import android.app.Activity
import dimens.scaledDp
import app.spacing.VerticalSpacer

@Composable
fun GetStartedButtonsItem(
    selectedPage: MutableState<OnboardingPage>,
    context: Context,
) {
    // The flag is cleared before navigating, and finish() runs last, so the start screen opens and
    // the onboarding activity closes.
    ActionButtonWithIcon(
        text = stringResource(R.string.get_started),
        onClick = {
            CommonUtils.isOneTimeCheckEnabled = false
            CommonUtils.navigateToStartScreen(context as Activity)
            context.finish()
        },
    )

    Spacer(modifier = Modifier.height(scaledDp(16)))

    val text = stringResource(R.string.user_rating_page)
    // Remembered per selectedPage, so recompositions keep the same lambda instance.
    val onClick =
        remember(selectedPage) {
            { selectedPage.value = OnboardingPage.USER_RATING_DESC }
        }
    ClickableTextLink(text = text, onClick = onClick)

    VerticalSpacer(16)
}

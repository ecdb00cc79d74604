/*
 * Shows one action button in a lazy list item, with its label taken from a string resource, that
 * moves the onboarding flow to the user-rating page when tapped, followed by a 16dp spacer.
 */
package onboarding

import org.syretec.torlelio.R

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.onboarding.OnboardingPage

class GetStartedItem(
    private val page: MutableState<OnboardingPage>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val getStartedText = stringResource(id = R.string.members_have_successfully)
        // Keyed on the page state, so recomposition reuses the same click action instead of
        // building a new one.
        val rateUsOnClick = remember(page) {
            UserRatingPageAction(page)
        }
        ActionButtonWithIcon(
            text = getStartedText,
            onClick = rateUsOnClick
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

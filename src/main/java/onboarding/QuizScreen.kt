/*
 * Quiz page laid out as a centered lazy column: a progress header, the note from
 * QuizAnswerTracker.pairs[6], then one item per answer option. The shared selectedIndex and
 * selectedPage states are passed into each option item, so all three options read and write the
 * same selection and page.
 */
package onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import util.ResourceStrings
import dimens.scaledDp
import app.onboarding.OnboardingPage
import org.syretec.torlelio.R
import quiz.QuizAnswerTracker

@Composable
fun QuizScreen(
    selectedPage: MutableState<OnboardingPage>
) {
    val context = LocalContext.current

    // Options are resolved once through ResourceStrings and kept across recompositions, so they
    // are not looked up again while the screen stays composed.
    val options = remember {
        listOf(
            ResourceStrings.getString(R.string.yes),
            ResourceStrings.getString(R.string.no),
            ResourceStrings.getString(R.string.yeah)
        )
    }

    // -1 means no option is chosen yet, since the valid indices run from 0 to 2.
    val selectedIndex = remember { mutableStateOf(-1) }

    // note for the quiz question at index 6
    val additionalNote = remember { QuizAnswerTracker.pairs[6] }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.scaledDp, vertical = 0.scaledDp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item(content = ProPlanComposables.spacerMedium)
            item(content = ProPlanComposables.titledDivider)
            item {
                PlanNoteLambda(additionalNote).invoke(this)
            }
            // Each option's position in the list serves as its index, and it is passed to the item
            // along with both shared states.
            options.forEachIndexed { index, opt ->
                item {
                    // The trailing call invokes the constructed QuizOptionItem2 object inside the
                    // item's composable scope.
                    QuizOptionItem2(selectedIndex, index, opt, selectedPage)()
                }
            }
        }
    }
}

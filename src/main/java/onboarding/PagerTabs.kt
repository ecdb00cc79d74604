/*
 * Shows an onboarding question as a lazy, centred list: shared spacer and header items, a note
 * built from a tracked quiz entry, then four numbered answer options. Two states drive it, the
 * caller's selectedPage and a local selectedTab. Both are handed to the click handler that each
 * option builds, and each option also receives selectedTab directly.
 */
package onboarding

import org.syretec.torlelio.R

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
import androidx.compose.ui.unit.dp
import app.onboarding.OnboardingPage
import quiz.QuizAnswerTracker
import util.ResourceStrings

@Composable
fun PagerTabs(
    selectedPage: MutableState<OnboardingPage>
    ) {

    val context = LocalContext.current

    // Labels are resolved once per composition. A tab's index is the answer recorded for this
    // page.
    val texts = remember {
        listOf(
            ResourceStrings.getString(R.string.strAlarmLogoTxt),
            ResourceStrings.getString(R.string.strUsageStatsLogoTxt),
            ResourceStrings.getString(R.string.strAccessLogoTxt),
            ResourceStrings.getString(R.string.strOverlayLogoTxt)
        )
    }

    // Reads the third tracker entry once; remember keeps that value for as long as this composable
    // stays in the composition.
    val subText = remember { QuizAnswerTracker.pairs[2] }
    // -1 matches none of the option indices, which run from 0 to 3, so no option starts out as the
    // selected one.
    val selectedTab: MutableState<Int> = remember { mutableStateOf(-1) }


    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 0.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item(content = BillingComposables.spacerLarge)
            item(content = BillingComposables.headerWithSpacer)
            item {
                PlanNoteLambda(subText).invoke(this)
            }
            texts.forEachIndexed { index, txt ->
                item {
                    // Numbers shown to the user are 1-based: index 0 shows "1" and index 3 shows
                    // "4".
                    val number = (index + 1).toString()
                    // Selecting a tab updates both the highlighted tab and the shown page
                    val onClick = remember(index, selectedPage) {
                        // Keyed on index and selectedPage, so a new handler is built only if the
                        // caller passes a different page state. selectedTab is the same remembered
                        // object across recompositions, so it needs no key.
                        QuizAnswerClick(index, selectedPage, selectedTab)
                    }
                    OnBoardingQuestionOption(
                        isSelected = selectedTab,
                        number = number,
                        optionText = txt,
                        index = index,
                        callback = onClick
                    )
                }
            }
        }
    }

}

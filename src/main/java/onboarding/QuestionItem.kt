package onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0
import app.onboarding.OnboardingPage

class QuestionItem(
    val popupExpandedItem: MutableState<Int>,
    val livePageIndexFallback: Int,
    val invasionPlan: String,
    val invasionPlan2: MutableState<OnboardingPage>
) : (LazyItemScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        if (flags and 81 != 16 || !composer.skipping) {
            // Labels are one-based, so index 0 shows "1".
            val displayText = (livePageIndexFallback + 1).toString()
            composer.startReplaceableGroup(-1282323724)
            // The click action is rebuilt when the index or the page state object changes, and
            // reused otherwise.
            val boolChanged = composer.changed(livePageIndexFallback)
            val invasionPlanChanged = composer.changed(invasionPlan2)
            val combinedChanged = boolChanged or invasionPlanChanged
            var objectResult = composer.rememberedValue()
            if (combinedChanged || objectResult === Composer.Empty) {
                objectResult = QuestionClickAction(livePageIndexFallback, invasionPlan2, popupExpandedItem)
                composer.updateRememberedValue(objectResult)
            }
            val onClick = objectResult as Function0<Unit>
            composer.endReplaceableGroup()
            // The same index is passed to QuizOptionItem alongside its label, with the click
            // action rebuilt above.
            QuizOptionItem(popupExpandedItem, displayText, invasionPlan, livePageIndexFallback, onClick, composer, 6)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

package onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import app.onboarding.OnboardingPage

class QuizOptionItem2(val selectedIndex: MutableState<Int>, val optionIndex: Int, val optionLabel: String, val answerState: MutableState<OnboardingPage>) : Lambda<kotlin.Unit>(3), Function3<LazyItemScope, Composer, Int, kotlin.Unit> {
    override fun invoke(_this: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Shown label is one-based: optionIndex 0 shows "1".
            val number = (optionIndex + 1).toString()
            composer.startReplaceableGroup(842191862)
            // The select action is rebuilt only when optionIndex or answerState changes; otherwise
            // the remembered instance is reused.
            val invalid = composer.changed(optionIndex) or composer.changed(answerState)
            var selectAction = composer.rememberedValue()
            if (invalid || selectAction == Composer.Empty) {
                selectAction = QuizQuestionSelectAction(optionIndex, answerState, selectedIndex)
                composer.updateRememberedValue(selectAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onSelect = selectAction as Function0<kotlin.Unit>
            composer.endReplaceableGroup()
            // The same onSelect instance is passed each time, so QuizOptionItem can skip when
            // nothing else changed.
            QuizOptionItem(selectedIndex, number, optionLabel, optionIndex, onSelect, composer, 6)
        }
    }
}

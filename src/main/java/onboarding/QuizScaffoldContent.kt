package onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Scaffold body that shows the quiz list inside the padding the Scaffold hands in.
 */
class QuizScaffoldContent(
    expanded: MutableState<Boolean>,
    invasionInformation: MutableState<String>,
    val quizScreen: SnapshotStateList<Pair<Pair<String, String>, Pair<Int, Int>>>
) : (PaddingValues, Composer, Int) -> Unit {
    /**
     * Stored as read-only State, but the objects are the MutableState instances from the
     * constructor, so the later casts back hold.
     */
    val expanded: State<Boolean> = expanded
    val invasionInformation: State<String> = invasionInformation

    @Suppress("UNCHECKED_CAST")
    override fun invoke(pad: PaddingValues, composer: Composer, intValue: Int) {
        // The change bits for pad come from the composer when the caller left them unset.
        val dirty = if ((intValue and 14) == 0) intValue or (if (composer.changed(pad)) 4 else 2) else intValue
        // Skips only when the flags report every parameter unchanged and skipping is allowed.
        if ((dirty and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Applying pad keeps the list clear of the Scaffold's bars.
            val listModifier = Modifier.fillMaxSize().padding(pad)
            val horizontalAlignment = Alignment.CenterHorizontally
            composer.startReplaceableGroup(860421543)
            val expanded = this.expanded
            val expandedChanged = composer.changed(expanded)
            val invasionInformation = this.invasionInformation
            val changed = expandedChanged or composer.changed(invasionInformation)
            var content = composer.rememberedValue()
            // The list content is rebuilt only when either state object changes, so LazyColumn
            // otherwise gets the same lambda.
            if (changed || content === Composer.Empty) {
                content = QuizScaffoldLambda(
                    expanded as MutableState<Boolean>,
                    invasionInformation as MutableState<String>,
                    quizScreen
                )
                composer.updateRememberedValue(content)
            }
            val listContent = content as (LazyListScope) -> Unit
            composer.endReplaceableGroup()
            LazyColumn(
                listModifier,
                null,
                null,
                false,
                null,
                horizontalAlignment,
                null,
                false,
                listContent,
                composer,
                196608,
                222
            )
        }
    }
}

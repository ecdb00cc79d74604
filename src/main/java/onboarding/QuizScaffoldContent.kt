/*
 * Lays out the quiz results screen body as a full-size, centered lazy list whose items are
 * supplied by a QuizScaffoldLambda. The expanded flag and invasionInformation are taken as
 * MutableState but exposed as State, and the result list is passed straight through, so the same
 * SnapshotStateList reaches ResultColumnItem.
 */
package onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class QuizScaffoldContent(
    expanded: MutableState<Boolean>,
    invasionInformation: MutableState<String>,
    val quizScreen: SnapshotStateList<Pair<Pair<String, String>, Pair<Int, Int>>>
) {
    val expanded: State<Boolean> = expanded
    val invasionInformation: State<String> = invasionInformation

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(pad: PaddingValues) {
        // Applies the padding passed in by the caller on top of filling the available space.
        val listModifier = Modifier.fillMaxSize().padding(pad)
        val horizontalAlignment = Alignment.CenterHorizontally
        // The list content is rebuilt only when one of the two state objects changes.
        val listContent = remember(expanded, invasionInformation) {
            // The casts back to MutableState hold because both fields were built from MutableState
            // constructor arguments.
            QuizScaffoldLambda(
                expanded as MutableState<Boolean>,
                invasionInformation as MutableState<String>,
                quizScreen
            )
        }
        LazyColumn(
            modifier = listModifier,
            horizontalAlignment = horizontalAlignment,
            content = listContent
        )
    }
}

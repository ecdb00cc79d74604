package onboarding

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Builds the three result-page items, always in this order.
 */
class QuizScaffoldLambda(
    expanded: MutableState<Boolean>,
    invasionInformation: MutableState<String>,
    val quizScreen: SnapshotStateList<Pair<Pair<String, String>, Pair<Int, Int>>>
) : (LazyListScope) -> Unit {
    val expanded: State<Boolean> = expanded
    val invasionInformation: State<String> = invasionInformation

    override fun invoke(listScope: LazyListScope) {
        listScope.item(null, null, QuizResultSingletons.headerItem)
        // Result rows read the snapshot list while composing, so changes to it recompose that
        // item.
        listScope.item(null, null, composableLambdaInstance(220128314, true, ResultColumnItem(quizScreen)))
        // The casts hold because the constructor only accepts MutableState.
        listScope.item(
            null,
            null,
            composableLambdaInstance(
                -493517479,
                true,
                ExpandedInfoItem(
                    expanded as MutableState<Boolean>,
                    invasionInformation as MutableState<String>
                )
            )
        )
    }
}

/*
 * Stacks one ResultRow per entry of results in a centered, padded column, passing each entry's
 * label pair and its two integer counts. Because results is a SnapshotStateList read during
 * composition, adding or removing entries redraws the column.
 */
package onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import components.ComposeHelper
import dimens.scaledDp

class ResultColumnItem(
    val results: SnapshotStateList<Pair<Pair<String, String>, Pair<Int, Int>>>
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(1f).padding(scaledDp(17)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With three entries, spacers follow indexes 0 and 1 only; with one entry, none
            // appears; an empty list draws nothing.
            results.forEachIndexed { index, result ->
                val counts = result.second
                ResultRow(result.first, counts.first, counts.second)
                // No spacer after the last row.
                if (index != results.size - 1) {
                    ComposeHelper.verticalSpacer(18, Modifier)
                }
            }
        }
    }
}

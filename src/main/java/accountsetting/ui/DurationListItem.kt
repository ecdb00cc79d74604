/*
 * Renders a lazy-list item that hands the current async list of duration string pairs to
 * showDetailSection under the closing-page durations title.
 */
package accountsetting.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.airbnb.mvrx.Async
import java.util.ArrayList
import org.syretec.torlelio.R

@Composable
fun LazyItemScope.DurationListItem(
    durations: State<Async<ArrayList<Pair<String, String>>>>
) {
    // Reading value during composition makes this item recompose whenever the durations state
    // changes.
    showDetailSection(stringResource(R.string.closing_page_tv_durations), durations.value)
}

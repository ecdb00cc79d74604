/*
 * Renders a lazy-list item that passes the async duration string pairs, with the help-me
 * closing-page durations title, to showDetailSection.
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
fun LazyItemScope.HelpMeDurationItem(
    durations: State<Async<ArrayList<Pair<String, String>>>>
) {
    showDetailSection(
        stringResource(R.string.help_me_closing_page_tv_durations),
        durations.value
    )
}

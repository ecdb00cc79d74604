/*
 * Puts the setting items into a full-width grid with 16dp of start padding. SettingsItemsColumn
 * emits the rows themselves, so this function only sets up the layout.
 */
package ui.blockerxsetting

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.mvrx.Async
import app.layout.CardGrid as ColumnGrid
import org.syretec.torlelio.features.newTorleLioSettingActivity.data.NewTorleLioSettingItemModel
import app.torlelio.settings.NewTorleLioSettingListener

@Composable
fun LazyItemScope.SettingsItemsSection(
    itemsState: State<Async<List<NewTorleLioSettingItemModel>>>,
    onItemClick: NewTorleLioSettingListener
) {
    // Items laid out three to a row
    ColumnGrid(
        Modifier
            .fillMaxWidth()
            .padding(start = 16.dp),
        3
    ) {
        // All rows come from this one child call. If the list holds no value, the grid gets no
        // content.
        SettingsItemsColumn(itemsState, onItemClick)
    }
}

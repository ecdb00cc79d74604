/*
 * Emits one social-media row per setting item, all sharing one click listener. When the async
 * result holds no value, value() gives null and no rows are drawn. Reading the State here means a
 * change to it recomposes this function.
 */
package ui.blockerxsetting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.airbnb.mvrx.Async
import org.syretec.torlelio.features.newTorleLioSettingActivity.data.NewTorleLioSettingItemModel
import app.torlelio.settings.NewTorleLioSettingListener

@Composable
fun SettingsItemsColumn(
    itemsState: State<Async<List<NewTorleLioSettingItemModel>>>,
    onItemClick: NewTorleLioSettingListener
) {
    itemsState.value()?.forEach { item ->
        NewTorleLioSettingComposables.SocialMediaRow(item, onItemClick)
    }
}

/*
 * Draws a column with an about-us title bar followed by one item row per setting, and the title
 * and rows share one click listener. As a LazyItemScope extension, it can only be called from
 * inside a lazy list item.
 */
package ui.blockerxsetting

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.airbnb.mvrx.Async
import org.syretec.torlelio.R
import org.syretec.torlelio.features.newTorleLioSettingActivity.data.NewTorleLioSettingItemModel
import app.torlelio.settings.NewTorleLioSettingListener

@Composable
fun LazyItemScope.SettingsItemsContent(
    itemsState: State<Async<List<NewTorleLioSettingItemModel>>>,
    onItemClick: NewTorleLioSettingListener
) {
    Column(
        modifier = Modifier,
    ) {


     NewTorleLioSettingComposables.TitleBar(stringResource(R.string.about_us), onItemClick)


        // Rows appear only once the async list holds a value; the title bar is drawn either way.
        itemsState.value()?.forEach { item ->
            NewTorleLioSettingComposables.ItemRow(item, onItemClick)
        }
    }
}

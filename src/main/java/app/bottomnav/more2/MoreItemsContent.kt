/*
 * Draws one icon-and-text button per More-menu item once the async list yields a value, binding
 * each button to a click action for that item and activity.
 */
package app.bottomnav.more2

import androidx.fragment.app.FragmentActivity as l_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.airbnb.mvrx.Async
import org.syretec.torlelio.features.newBottomNavMore.data.NewBottomNavigationMoreItemModel

@Composable
fun MoreItemsContent(
    itemsState: State<Async<List<NewBottomNavigationMoreItemModel>>>,
    navController: l_2
) {
    // Nothing is drawn while this yields null.
    itemsState.value()?.let { items ->
        items.forEach { item ->
            renderIconTextButton(
                iconResId = item.itemIcon,
                title = item.itemName,
                onClickAction = MoreItemClickAction(item, navController)
            )
        }
    }
}

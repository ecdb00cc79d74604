/*
 * Wraps the More-menu item buttons in a full-width card with elevation 2. The card sits as a
 * single entry in a lazy list, since the LazyItemScope receiver only allows calls from a lazy item
 * block.
 */
package app.bottomnav.more2

import androidx.fragment.app.FragmentActivity as l_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.card.BaseCardView
import com.airbnb.mvrx.Async
import org.syretec.torlelio.features.newBottomNavMore.data.NewBottomNavigationMoreItemModel

@Composable
fun LazyItemScope.MoreItemsLazyItem(
    itemsState: State<Async<List<NewBottomNavigationMoreItemModel>>>,
    navController: l_2
) {
    // Zero padding leaves the card edge to edge within the item, with no inset of its own.
    BaseCardView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(0.dp),
        elevation = 2,
        content = {
            MoreItemsContent(itemsState, navController)
        }
    )
}

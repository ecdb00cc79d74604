/*
 * Renders the main screen's bottom navigation bar from Mavericks view-model state.
 * MainActivityScreen reads the item list and the selected item from MainActivityViewModel's state
 * and passes them to MainActivityNavList. MainActivityNavList lays out a thin divider above an
 * evenly spaced row of items. A click travels back up through the screen, which records the
 * selection in the view model and then notifies the optional external listener.
 */
package app.mainactivity.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import mainactivity.MainActivityState
import mainactivity.NavItemClickListener
import org.syretec.torlelio.R
import org.syretec.torlelio.features.mainActivityPage.MainActivityViewModel
import org.syretec.torlelio.features.mainActivityPage.data.MainActivityNavItemModel

@Composable
fun MainActivityNavList(
    list: List<MainActivityNavItemModel>?,
    selectedItem: MainActivityNavItemModel?,
    modifier: Modifier,
    onClick: (MainActivityNavItemModel) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A 2 dp full-width strip filled with background_color separates the bar from the content
        // above it.
        Spacer(modifier = Modifier.Companion
            .height(2.dp)
            .fillMaxWidth()
            .background(
                color = colorResource(id = R.color.background_color),
                shape = RectangleShape
            )
        )

        Row(
            Modifier
                .fillMaxWidth()
                .height(82.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null list leaves the 82 dp row empty instead of failing.
            list?.forEach {
                // Every item receives the same selectedItem and onClick, so selection and click
                // handling stay in the caller.
                ConfirmDialogContent(
                    selectedItem,
                    it,
                    onClick = onClick,
                )
            }
        }
    }
}

@Composable
fun MainActivityScreen(
    itemClickListener: NavItemClickListener?
) {
    val viewModel: MainActivityViewModel = mavericksViewModel()
    // The collected value is invoked with () further down to get the list itself, which may be
    // null.
    val navItemList by viewModel.collectAsState(MainActivityState::mainActivityNavItemList)
    val selectedItem by viewModel.collectAsState(MainActivityState::selectedNavItem)

    Box(
        modifier = Modifier
            .padding(vertical = 0.dp, horizontal = 0.dp)
            .fillMaxWidth(),
        Alignment.TopStart
    ) {
        MainActivityNavList(
            list = navItemList(),
            modifier = Modifier.align(Alignment.BottomCenter),
            selectedItem = selectedItem,
            onClick = {
                viewModel.onNavItemSelected(it)
                itemClickListener?.onNavItemClick(it)
            }
        )
    }
}

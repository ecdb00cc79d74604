/*
 * Draws the black, full-screen scrolling "more" screen from three separately collected view-model
 * state slices, turning each bottom-navigation item into a tappable row that reports its id to the
 * listener. Section titles and two MoreItemsLazyItem entries follow the rows. The other
 * composables are row, button and heading pieces with fixed colours and type sizes.
 */
package app.bottomnav.more2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.compose.ui.platform.LocalContext
import com.airbnb.mvrx.compose.collectAsState
import org.syretec.torlelio.features.newBottomNavMore.NewBottomNavigationMoreViewModel
import org.syretec.torlelio.features.newBottomNavMore.data.NewBottomNavigationMoreItemModel
import app.bottomnav.more.BottomNavMoreListener

/**
 * Draws one item as a rounded card, with an icon tile on the left and the name beside it; a tap
 * passes only the item's id to the handler.
 */
@Composable
fun renderItem(item: NewBottomNavigationMoreItemModel, handler: BottomNavMoreListener) {
    val icon = item.itemIcon
    val title = item.itemName
    // Modifier order matters here. Padding comes first, so the 16dp side gaps and 10dp top and
    // bottom gaps sit outside the card. Clip comes before background, so the fill gets the 10dp
    // rounded corners. Clickable comes last, so the touch area covers only the card.
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(colorResource(id = 2131034212))
            .clickable {
                handler.onItemClick(item.itemId)
            }
    ) {
        Row {
            // Background is set before padding, so the 15dp padding around the icon is filled with
            // the tile colour.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .align(Alignment.CenterVertically)
                    .background(colorResource(id = 2131034213))
                    .padding(15.dp)
            ) {
                // itemIcon goes straight to painterResource, so it must be a valid drawable
                // resource id.
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = ""
                )
            }

            Box(modifier = Modifier.align(Alignment.CenterVertically)) {
                // The 34dp start padding separates the name from the icon tile, and the 19dp top
                // and bottom padding sets the row height.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 34.dp, top = 19.dp, end = 0.dp, bottom = 19.dp),
                    text = title,
                    color = Color.LightGray,
                    style = MaterialTheme.typography.h5.copy(
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Black,
                        textAlign = TextAlign.Left
                    )
                )
            }
        }
    }
}

/**
 * Emits the rows in a fixed order: one per bottom-navigation item, a section title, the platform
 * entry, the other-apps entry and a closing title.
 */
@Composable
fun renderScreen(
    viewModel: NewBottomNavigationMoreViewModel,
    eventHandler: BottomNavMoreListener
) {
    // The hosting context must be a FragmentActivity; from any other context this cast throws
    // ClassCastException.
    val activity = LocalContext.current as FragmentActivity
    // Passing a property reference makes each collected value follow that single state property,
    // not the whole state.
    val bottomNavItemState = viewModel.collectAsState(BottomNavItemListProperty.instance)
    val platformState = viewModel.collectAsState(OtherPlatformItemListProperty.instance)
    val otherAppsState = viewModel.collectAsState(OtherAppItemListProperty.instance)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        LazyColumn {
            // When invoke() returns null, ?.forEach emits no rows and the list starts at the
            // section title.
            bottomNavItemState.value.invoke()?.forEach { model ->
                item {
                    renderItem(item = model, eventHandler)
                }
            }

            item { renderSectionTitle("") }

            item {

            }

            item { MoreItemsLazyItem(platformState, activity) }

            item {
                MoreItemsLazyItem(otherAppsState, activity)
            }

            item { renderSectionTitle("") }
        }
    }
}

/**
 * Draws a full-width tappable cell with an icon above a centred title. A tap anywhere across the
 * width runs onClickAction.
 */
@Composable
fun renderIconTextButton(
    iconResId: Int,
    title: String,
    onClickAction: MoreItemClickAction
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onClickAction()
            }
    ) {
        Box(modifier = Modifier.align(Alignment.Center)) {
            Column(
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 40dp icon sits at the bottom of a 60dp box, which leaves 20dp of space above
                // it.
                Box(modifier = Modifier.size(60.dp)) {
                    Image(
                        painter = painterResource(id = iconResId),
                        contentDescription = "",
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.BottomCenter)
                    )
                }

                Spacer(modifier = Modifier.size(10.dp))

                Text(
                    text = title,
                    color = Color.LightGray,
                    style = MaterialTheme.typography.h5.copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Black,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }
}

/**
 * Draws a full-width, centred, bold 22sp light-grey heading based on the theme's h5 style.
 */
@Composable
fun renderSectionTitle(title: String) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(0.dp),
        text = title,
        color = Color.LightGray,
        style = MaterialTheme.typography.h5.copy(
            fontSize = 22.sp,
            fontWeight = FontWeight.Black,
            textAlign = TextAlign.Center
        )
    )
}

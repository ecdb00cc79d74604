/*
 * Draws a black settings screen from view-model state: a column of setting cards, a spacer, then
 * centred social media entries, with a loading overlay on top. Content reads the two item lists
 * and the loading flag from the view model. It hands every item to ItemRow or SocialMediaRow with
 * the same listener. Taps flow back through that listener: cards call onItemClick directly, social
 * entries go through ItemClickAction to onSocialMediaClick. The back arrow in TitleBar logs a page
 * click before calling onBackPressed; Content does not place TitleBar itself.
 */
package ui.blockerxsetting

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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics.AnalyticsLogger.logPageClick
import app.torlelio.settings.NewTorleLioSettingListener
import app.torlelio.settings.NewTorleLioSettingState
import app.compose.widgets.LoadingIndicator
import com.airbnb.mvrx.compose.collectAsState
import org.syretec.torlelio.R
import org.syretec.torlelio.features.newTorleLioSettingActivity.NewTorleLioSettingViewModel
import org.syretec.torlelio.features.newTorleLioSettingActivity.data.NewTorleLioSettingItemModel

/** The rows and bars of the settings screen. */
object NewTorleLioSettingComposables {

    /**
     * Each list is read by invoking the collected value, and a null result leaves that section
     * empty while the 24 dp spacer still shows.
     */
    @Composable
    fun Content(
        viewModel: NewTorleLioSettingViewModel,
        eventHandler: NewTorleLioSettingListener
    ) {

        val newTorleLioSettingList by viewModel.collectAsState(
            NewTorleLioSettingState::newTorleLioSettingItemList
        )
        val newTorleLioSettingSocialMediaList by viewModel.collectAsState(
            NewTorleLioSettingState::newTorleLioSettingSocialMediaList
        )
        val loading by viewModel.collectAsState(NewTorleLioSettingState::isLoading)

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
        ) {
            // Each list is emitted inside a single item block, so all of its rows are composed
            // together rather than one by one as they scroll into view.
            LazyColumn {
                item {
                    newTorleLioSettingList()?.forEach { ItemRow(item = it, handler = eventHandler) }
                }
                item { Spacer(modifier = Modifier.size(24.dp)) }
                item {
                    newTorleLioSettingSocialMediaList()?.forEach { SocialMediaRow(social = it, listener = eventHandler) }
                }
            }
            // Overlay shown on top of the list while the settings are loading
            LoadingIndicator(
                context = LocalContext.current,
                showLottie = loading,
                color = colorResource(R.color.colorPrimary)
            )
        }

    }

    /**
     * Renders one tappable card: a rounded icon tile on the left and the bold item name filling
     * the rest of the width; a tap reports item.itemId through onItemClick.
     */
    @Composable
    fun ItemRow(item: NewTorleLioSettingItemModel, handler: NewTorleLioSettingListener) {
        val itemIcon = item.itemIcon
        val itemName = item.itemName

        // Padding comes before clip, background and clickable, so the 16 by 10 dp margin stays
        // outside the card, and the tap area and ripple follow the rounded shape.
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(colorResource(R.color.new_setting_bg_color))
                .clickable {
                    handler.onItemClick(item.itemId)
                }
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Padding is applied after the background, so the tile colour forms a 15 dp border
                // around the icon.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(10.dp))
                        .align(alignment = Alignment.CenterVertically)
                        .background(colorResource(R.color.new_setting_img_bg_color))
                        .padding(15.dp)
                ) {
                    // itemIcon must be a drawable resource id for painterResource; the empty
                    // content description gives the icon no spoken label.
                    Image(painter = painterResource(itemIcon), contentDescription = "")
                }
                Box(modifier = Modifier.align(alignment = Alignment.CenterVertically)) {
                    // The 34 dp start padding separates the name from the icon tile, and
                    // fillMaxWidth lets the name take the card's remaining width.
                    Text(
                        text = itemName,
                        color = Color.White,
                        style = MaterialTheme.typography.h5.copy(
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Left
                        ),
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(start = 34.dp, top = 19.dp, end = 0.dp, bottom = 19.dp)
                    )
                }
            }
        }

    }


    /**
     * Renders a centred icon above its name; unlike ItemRow, the tap goes through ItemClickAction
     * and so reaches onSocialMediaClick with social.itemId.
     */
    @Composable
    fun SocialMediaRow(
        social: NewTorleLioSettingItemModel,
        listener: NewTorleLioSettingListener
    ) {
        val itemIcon = social.itemIcon
        val itemName = social.itemName

        // The 30 dp bottom padding precedes clickable, so the gap below each entry is outside its
        // tap area, while fillMaxWidth makes the full width tappable.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(bottom = 30.dp)
                .clickable(onClick = ItemClickAction(listener, social))
        ) {
            Box(modifier = Modifier.align(Alignment.Center)) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon is drawn at a fixed 40 dp whatever the drawable's own size.
                    Image(
                        painter = painterResource(itemIcon),
                        contentDescription = "",
                        modifier = Modifier
                            .size(40.dp)
                    )
                    Spacer(modifier = Modifier.size(10.dp))
                    Text(
                        text = itemName,
                        color = Color.White,
                        style = MaterialTheme.typography.h5.copy(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }
        }
    }

    /**
     * Shows a back arrow followed by a title; only the arrow responds to taps.
     */
    @Composable
    fun TitleBar(
        title: String,
        handler: NewTorleLioSettingListener
    ) {
        Row(
            modifier = Modifier
                .padding(start = 30.dp, top = 42.dp, end = 0.dp, bottom = 23.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(R.drawable.ic_arrow_back),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .clickable {
                        // The analytics event is logged first, so the click is recorded before the
                        // listener handles going back.
                        logPageClick("SettingPage", "NewTorleLioSettingActivity", "back")
                        handler.onBackPressed()
                    }

            )

            // fillMaxWidth with a 20 dp start padding places the title just after the arrow and
            // lets it use the rest of the row.
            Text(
                text = title,
                color = Color.White,
                style = MaterialTheme.typography.h5.copy(
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Left
                ),
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(start = 20.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
            )
        }
    }
}

/*
 * Builds a Compose screen that lists blocklist items from NewKeywordWebsiteAppListViewModel state
 * and sends every user action to a ListViewCallbacks handler. KeywordWebsiteAppListContent
 * collects three async fields from the view model. It keeps the tab indices, the search text and
 * the search flag in remembered MutableState objects and passes those same objects to
 * MainTabRowContentHolder, MainTabRow and SearchBar, so a change made in one redraws the others.
 * The main tab index picks how AppListContent draws each row: AppItemSummary at index 2,
 * AppItemCard otherwise. The subscription flags in TorleLioAppSharePref decide whether the index-2
 * list or a placeholder appears, and LoadingIndicator covers the content while any async field is
 * Loading.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import app.blocklist.search.ListViewCallbacks
import app.blocklist.search.NewKeywordWebsiteAppListState
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.compose.collectAsState
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import app.compose.widgets.LoadingIndicator
import logging.AppLogger
import app.blocker.model.AppsListItem
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.newBlocklistWhitelistPage.NewKeywordWebsiteAppListViewModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import theme.SecondaryColor
import theme.SelectedTabColor

/**
 * Emits one row per entry of keywordWebsiteAppList, in order, and isAppsTab picks one row style
 * for the whole list. listScrollState is hoisted to the caller, so the scroll position is kept
 * across recompositions and is shared by both of the caller's call sites.
 */
@Composable
fun AppListContent(
    keywordWebsiteAppList: List<AppsListItem>,
    eventHandler: ListViewCallbacks,
    isAppsTab: Boolean,
    listScrollState: LazyListState
) {
    LazyColumn(modifier = Modifier.fillMaxWidth(), state = listScrollState) {
        // No key is passed, so rows are identified by their position in the list.
        items(keywordWebsiteAppList) { item ->
            if (isAppsTab) {
                // The caller passes mainTabSelectedIndex.value == 2 as isAppsTab, so only the
                // index-2 tab draws compact summaries.
                AppItemSummary(item, eventHandler)
            } else {
                // Every other tab draws the full card with its block and delete buttons.
                AppItemCard(item, eventHandler)
            }
        }
        // This trailing 80.dp blank row lets the last item scroll clear of the floating add button
        // that KeywordWebsiteAppListContent draws over the bottom-right corner.
        item {
            Spacer(modifier = Modifier.height(80.dp))
        }
    }
}

/**
 * Draws one item as a framed card: icon, name, status and an optional action line on top, then a
 * right-aligned pair of outline buttons that send the item to onItemSelected or onItemRemoved. A
 * null item draws empty texts and no icon, and its buttons do nothing because each click goes
 * through item?.let.
 */
@Composable
fun AppItemCard(item: AppsListItem?, eventHandler: ListViewCallbacks) {

    // The margin padding comes before clip and background, so the 16.dp/10.dp spacing stays
    // outside the gray frame.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(Color.DarkGray)
    ) {
        // Inner box on top of the outer one leaves a 2.dp frame
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(2.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Color.Black)
        ) {
            Column {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The Drawable is converted to a bitmap on every recomposition of the card. A
                    // missing icon just lets the text column start at the left edge of the row.
                    val icon = item?.icon?.toBitmap()?.asImageBitmap()
                    if (icon != null) {

                        // fillMaxWidth(.1f) takes a tenth of the width the row offers. For
                        // example, a 300.dp inner row gives a 30.dp icon.
                        Image(
                            bitmap = icon, contentDescription = "",
                            modifier = Modifier
                                .fillMaxWidth(.1f)
                        )
                    }
                    // Inside a Row, each unweighted child is offered only the width left by
                    // earlier children, so .9f applies to what remains. For example, 270.dp left
                    // after a 30.dp icon gives a 243.dp column.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(.9f)
                    ) {

                        Text(
                            text = item?.blockName ?: "",
                            modifier = Modifier.padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 0.dp),
                            color = Color.White,
                            style = MaterialTheme.typography.h5.copy(
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Left
                            )
                        )

                        Text(
                            text = item?.statusText ?: "",
                            modifier = Modifier.padding(start = 0.dp, top = 5.dp, end = 0.dp, bottom = 0.dp),
                            color = SecondaryColor,
                            style = MaterialTheme.typography.h5.copy(
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Left
                            )
                        )

                        // The action line appears only when the item's shortName flag is true,
                        // drawn in the error color at 8.sp. A null actionText still draws an empty
                        // line that keeps its 5.dp top padding.
                        if (item != null && item.shortName) {
                            Text(
                                text = item.actionText ?: "",
                                modifier = Modifier.padding(start = 0.dp, top = 5.dp, end = 0.dp, bottom = 0.dp),
                                color = colorResource(id = R.color.error),
                                style = MaterialTheme.typography.h5.copy(
                                    fontSize = 8.sp,
                                    fontWeight = FontWeight.W100,
                                    textAlign = TextAlign.Left
                                )
                            )
                        }
                    }
                }

                // align(Alignment.End) pushes the button pair to the right edge of the card's
                // Column.
                Row(modifier = Modifier.align(Alignment.End)) {
                    // The block button passes the non-null item to onItemSelected.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 10.dp, vertical = 5.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(Color.Green)
                    ) {
                        // The 1.dp padding lets the Color.Green outer box show as an outline matching
                        // the label. Only the inner box is clickable, so a tap on the outline is
                        // ignored.
                        Box(
                            modifier = Modifier
                                .padding(1.dp)
                                .clip(RoundedCornerShape(10.dp))
                                .background(Color.Black)
                                .clickable(onClick = {
                                    item?.let { eventHandler.onItemSelected(it) }
                                })
                        ) {
                            Text(
                                text = stringResource(id = R.string.block_btn),
                                modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                                color = Color.Green,
                                style = MaterialTheme.typography.h5.copy(
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.W100,
                                    textAlign = TextAlign.Left
                                )
                            )
                        }
                    }

                    Box(
                        modifier = Modifier
                            .padding(horizontal = 10.dp, vertical = 5.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(Color.Red)
                    ) {
                        // Same outline layout as the block button, in Color.Red, calling
                        // onItemRemoved.
                        Box(
                            modifier = Modifier
                                .padding(1.dp)
                                .clip(RoundedCornerShape(10.dp))
                                .background(Color.Black)
                                .clickable(onClick = {
                                    item?.let { eventHandler.onItemRemoved(it) }
                                })
                        ) {
                            Text(
                                text = stringResource(id = R.string.dialog_delete_button),
                                modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                                color = Color.Red,
                                style = MaterialTheme.typography.h5.copy(
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.W100,
                                    textAlign = TextAlign.Left
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Compact row for the index-2 list: icon, name, status, an optional action line and a trailing
 * 20.dp image that hands the item to onItemAdded when tapped. As in AppItemCard, a null item
 * renders blanks and its tap does nothing.
 */
@Composable
fun AppItemSummary(item: AppsListItem?, eventHandler: ListViewCallbacks) {

    // Modifier order matters here. The first padding is the outer margin, the border draws the
    // 2.dp Color.DarkGray rounded outline inside it, and the second padding spaces the content
    // inside that outline.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .border(2.dp, Color.DarkGray, RoundedCornerShape(10.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Without an icon, the 16.dp Spacer still comes first, so the text starts 16.dp in rather
        // than at the edge.
        val icon = item?.icon?.toBitmap()?.asImageBitmap()
        if (icon != null) {
            Image(
                bitmap = icon, contentDescription = "",
                modifier = Modifier
                    .height(25.dp)
                    .width(25.dp)
            )
        }
        Spacer(modifier = Modifier.size(16.dp))
        // weight(1f) gives the text column all the width left after the fixed icon, spacer and
        // trailing image, which pushes that image to the right end.
        Column(modifier = Modifier.weight(1f)) {

            Text(
                text = item?.blockName ?: "",
                color = Color.White,
                style = MaterialTheme.typography.h5.copy(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Left
                )
            )

            Text(
                text = item?.statusText ?: "",
                modifier = Modifier.padding(start = 0.dp, top = 5.dp, end = 0.dp, bottom = 0.dp),
                color = SecondaryColor,
                style = MaterialTheme.typography.h5.copy(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Left
                )
            )
            // Same shortName rule as in AppItemCard, drawn at 10.sp here.
            if (item != null && item.shortName) {
                Text(
                    text = item.actionText ?: "",
                    modifier = Modifier.padding(start = 0.dp, top = 5.dp, end = 0.dp, bottom = 0.dp),
                    color = colorResource(id = R.color.error),
                    style = MaterialTheme.typography.h5.copy(
                        fontSize = 10.sp,
                        fontWeight = FontWeight.W100,
                        textAlign = TextAlign.Left
                    )
                )
            }
        }
        // Only this image is clickable; a tap elsewhere in the row does nothing.
        Image(
            painter = painterResource(id = 2131165875), contentDescription = "",
            modifier = Modifier
                .height(20.dp)
                .width(20.dp)
                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                .clickable(onClick = {
                    item?.let { eventHandler.onItemAdded(it) }
                })
        )
    }
}

/**
 * Top tab row; ItemListContent draws the tabs and handles their selection.
 */
@Composable
fun MainTabRowContentHolder(
    tabs: ArrayList<String>,
    selectedIndex: MutableState<Int>,
    selectedTabIndex: MutableState<Int>,
    eventHandler: ListViewCallbacks,
    isSearchActive: MutableState<Boolean>
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Black)
    ) {
        // selectedIndex.value has to index one of the tabs ItemListContent emits, since the
        // default indicator reads that entry of the tab positions.
        TabRow(
            selectedTabIndex = selectedIndex.value,
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = Color.Black,
            contentColor = colorResource(id = R.color.error)
        )

        {
            // ItemListContent returns a function that is called right away inside the TabRow
            // content lambda, so whatever it emits is laid out as the TabRow's tabs. It receives
            // both index states and isSearchActive.
            ItemListContent(
                tabs,
                selectedIndex,
                isSearchActive,
                selectedTabIndex,
                eventHandler
            )()
        }
    }

}

/**
 * Composes the whole screen inside a SwipeRefresh whose pull gesture calls onRefresh. It reads
 * view-model state, derives the loading flag and the list, and then composes the tabs, the search
 * area, the list and the placeholders.
 */
@Composable
fun KeywordWebsiteAppListContent(viewModel: NewKeywordWebsiteAppListViewModel, eventHandler: ListViewCallbacks) {
    // collectAsState with a property reference subscribes to that single field, so this function
    // recomposes whenever any of the three collected fields changes.
    val asyncAppsDeleteStateResult =
        viewModel.collectAsState(NewKeywordWebsiteAppListState::isItemNewAllBlockOrBlockWhiteDeleteSuccess).value
    val networkMessageApproveRejectVerification =
        viewModel.collectAsState(NewKeywordWebsiteAppListState::networkMessageApproveRejectVerification).value


    val asyncKeywordWebsiteAppListResult =
        viewModel.collectAsState(NewKeywordWebsiteAppListState::keywordWebsiteAppList).value

    // Main tab index, passed to the TabRow holder as selectedIndex. It is read below to pick the
    // row style and the placeholders, and to decide whether the sub-tab row and the add button are
    // shown.
    val mainTabSelectedIndex = remember { mutableStateOf(0) }
    // Sub-tab index, drawn as the highlighted pill in MainTabRow and also passed to
    // MainTabRowContentHolder.
    val tabSelectedSemiIndex = remember { mutableStateOf(0) }
    // remember keeps this text across recompositions only; it starts over as empty when this
    // composable leaves the composition.
    val searchText = remember { mutableStateOf("") }
    // Set to true by tapping the empty-state image, which swaps that image for SearchBar. Nothing
    // in this function sets it back to false.
    val isSearchActive = remember { mutableStateOf(false) }

    val listScrollState = rememberLazyListState()



    // The sub-tab labels are rebuilt and re-read from application resources on every
    // recomposition. Their insertion order fixes the index each label gets in MainTabRow: 0, 1 and
    // 2.
    val tabSelectedSemiList = ArrayList<String>()
    tabSelectedSemiList.add(
        BlockerApplication.applicationContext().resources.getText(R.string.new_keyword_blocklist_add)
            .toString()
    )
    tabSelectedSemiList.add(
        BlockerApplication.applicationContext().resources.getText(R.string.new_keyword_blocklist_whitelist)
            .toString()
    )

    tabSelectedSemiList.add(
        BlockerApplication.applicationContext().resources.getText(R.string.new_keyword_blocklist_allow_block)
            .toString()
    )

    // The indicator shows if any one of the three fields is Loading. For example, a delete in
    // progress shows it even while the list itself is already loaded.
    val isLoading = networkMessageApproveRejectVerification is Loading ||
            asyncAppsDeleteStateResult is Loading ||
            asyncKeywordWebsiteAppListResult is Loading

    // invoke() gives the held value or null. When the async field holds no value, the list becomes
    // empty, so the code below always works with a list.
    val asyncKeywordWebsiteAppList = asyncKeywordWebsiteAppListResult.invoke() ?: emptyList()


    // isRefreshing is fixed at false, so the pull indicator never stays up; progress comes from
    // LoadingIndicator instead.
    val sheetState = rememberSwipeRefreshState(isRefreshing = false)


    // Pulling down anywhere in the content calls onRefresh.
    SwipeRefresh(state = sheetState, onRefresh = { eventHandler.onRefresh() }) {
        Box(
            modifier = Modifier
                .background(Color.Black)
                .fillMaxSize()
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Two main-tab labels, header first and installed apps second, also rebuilt on
                // every recomposition.
                val tabSelectedList = ArrayList<String>()
                tabSelectedList.add(
                    BlockerApplication.applicationContext().resources.getText(R.string.new_keyword_blocklist_header).toString()
                )
                tabSelectedList.add(
                    BlockerApplication.applicationContext().resources.getText(R.string.new_keyword_installed_apps).toString()
                )

                MainTabRowContentHolder(
                    tabSelectedList,
                    mainTabSelectedIndex,
                    tabSelectedSemiIndex,
                    eventHandler,
                    isSearchActive
                )

                // The sub-tab pill row is hidden while the main index is 2.
                if (mainTabSelectedIndex.value != 2){

                    MainTabRow(
                        tabSelectedSemiIndex, tabSelectedSemiList,
                        mainTabSelectedIndex, eventHandler, isSearchActive
                    )

                }

                Column {
                    Box(modifier = Modifier.fillMaxWidth()) {
                        // The image replaces the search bar only while search is inactive, the
                        // list is empty and no text has been typed; if any of these changes,
                        // SearchBar shows instead. Tapping the image sets isSearchActive, which
                        // keeps the bar visible even if the list stays empty.
                        if (!isSearchActive.value && asyncKeywordWebsiteAppList.isEmpty() && searchText.value.isEmpty()) {
                            Image(
                                painter = painterResource(id = 2131165338), contentDescription = "",
                                modifier = Modifier
                                    .padding(20.dp)
                                    .clickable { isSearchActive.value = true }
                            )
                        } else {
                            // SearchQueryChangeHandler is built from searchText and the view
                            // model, and SearchBar forwards each edit to it.
                            SearchBar(searchText,
                                SearchQueryChangeHandler(searchText, viewModel))
                        }
                    }

                    // The list at index 2 is shown only to subscribers with the switch turned on
                    if(mainTabSelectedIndex.value == 2) {
                        // onDataLoaded is called from inside composition, so it runs again on each
                        // recomposition while index 2 is shown with both subscription flags false.
                        if (!TorleLioAppSharePref.SUB_STATUS && !TorleLioAppSharePref.SUB_STATUS_LITE) {
                            eventHandler.onDataLoaded()
                        } else if ((TorleLioAppSharePref.SUB_STATUS || TorleLioAppSharePref.SUB_STATUS_LITE) &&
                            TorleLioAppSharePref.NEW_INSTALLED_APP_BLOCK_SWITCH_ON) {
                            // The isAppsTab argument is always true in this branch, so the rows
                            // are summaries.
                            AppListContent(
                                asyncKeywordWebsiteAppList,
                                eventHandler,
                                mainTabSelectedIndex.value == 2, listScrollState)
                        }
                    } else {
                        // Here the same comparison is always false, so every other tab gets cards.
                        AppListContent(
                            asyncKeywordWebsiteAppList,
                            eventHandler,
                            mainTabSelectedIndex.value == 2, listScrollState)
                    }

                    // Worked cases: tab 0 with an empty list shows this no-data block, and so does
                    // tab 2 when subscribed, with the switch on and the list empty. Tab 2 without
                    // a subscription falls to the next branch, and tab 2 subscribed with the
                    // switch off falls to the third. A non-empty list on tab 2 (subscribed, switch
                    // on) or on any other tab reaches the final else.
                    if((asyncKeywordWebsiteAppList.isEmpty() && mainTabSelectedIndex.value == 2 &&
                        (TorleLioAppSharePref.SUB_STATUS || TorleLioAppSharePref.SUB_STATUS_LITE) &&
                        TorleLioAppSharePref.NEW_INSTALLED_APP_BLOCK_SWITCH_ON) ||
                        (mainTabSelectedIndex.value != 2 && asyncKeywordWebsiteAppList.isEmpty())) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Image(
                                painter = painterResource(id = 2131165731), contentDescription = "",
                                modifier = Modifier.size(200.dp)
                            )
                            Text(
                                text = stringResource(id = R.string.afl_no_data),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 0.dp, vertical = 10.dp),
                                color = Color.White,
                                style = MaterialTheme.typography.h5.copy(
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center
                                )
                            )
                        }
                    } else if (mainTabSelectedIndex.value == 2 &&
                        !TorleLioAppSharePref.SUB_STATUS && !TorleLioAppSharePref.SUB_STATUS_LITE) {
                        // Shown for index 2 when both subscription flags are false, whatever the
                        // list holds; in that state the list itself is not drawn.
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Box(modifier = Modifier.fillMaxWidth()) {
                                Image(
                                    painter = painterResource(id = 2131165571), contentDescription = "",
                                    modifier = Modifier
                                        .align(Alignment.Center)
                                        .size(200.dp)
                                )
                            }
                            Text(
                                text = stringResource(id = R.string.no_app_found),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 0.dp),
                                color = Color.White,
                                style = MaterialTheme.typography.h5.copy(
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center
                                )
                            )
                        }
                    } else if (mainTabSelectedIndex.value == 2 &&
                        (TorleLioAppSharePref.SUB_STATUS || TorleLioAppSharePref.SUB_STATUS_LITE) &&
                        !TorleLioAppSharePref.NEW_INSTALLED_APP_BLOCK_SWITCH_ON) {
                        // Shown for index 2 with a subscription but the switch off; the list is
                        // not drawn in that state either.
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Box(modifier = Modifier.fillMaxWidth()) {
                                Image(
                                    painter = painterResource(id = 2131165509), contentDescription = "",
                                    modifier = Modifier
                                        .align(Alignment.Center)
                                        .size(200.dp)
                                )
                            }
                            Text(
                                text = stringResource(id = R.string.app_blocking_installed_apps),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 0.dp)
                                    .height(170.dp)
                                    .width(170.dp),
                                color = Color.White,
                                style = MaterialTheme.typography.h5.copy(
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center
                                )
                            )
                        }
                    } else {
                        // Reached when rows are shown and no placeholder applies; only a log line
                        // is written and nothing is drawn.
                        AppLogger.log("==>>")
                    }
                }
            }

            // This full-size overlay is emitted after the Column, so the add button draws above
            // the list instead of taking layout space. The list's trailing spacer keeps the last
            // row reachable.
            Box(modifier = Modifier.fillMaxSize()) {
                if (mainTabSelectedIndex.value != 2) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
                    ) {
                        // Tapping add calls showEmptyState; the button is not emitted while the
                        // main index is 2.
                        FloatingActionButton(
                            onClick = { eventHandler.showEmptyState() },
                            backgroundColor = colorResource(id = 2131034286),
                            elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 10.dp)
                        ) {
                            Icon(imageVector = Icons.Default.Add, contentDescription = "")
                        }
                    }
                }
            }
        }

        // Emitted after the screen's Box inside SwipeRefresh, so the indicator draws over the
        // whole content while isLoading is true.
        LoadingIndicator(LocalContext.current, isLoading)
    }


}

/**
 * Search field with a 2.dp Color.Red frame; each edit goes to textChangeCallback, not straight into
 * searchText.
 */
@Composable
fun SearchBar(
    searchText: MutableState<String>,
    textChangeCallback: SearchQueryChangeHandler
) {
    // The margin comes before clip and background, as in AppItemCard, so the 16.dp/10.dp spacing
    // stays outside the red frame.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(Color.Red)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(2.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Color.Black)
        ) {
            // The field shows only searchText.value, so a typed character appears only once the
            // handler has written it back into searchText.
            val text = searchText.value
            // The indicator colors are transparent to drop the default underline, leaving the red
            // frame to outline the field.
            TextField(value = text,
                onValueChange = { textChangeCallback(it) }, modifier = Modifier.fillMaxWidth(),
                textStyle = MaterialTheme.typography.h5.copy(fontSize = 18.sp),
                placeholder = {
                    if (searchText.value.isEmpty()) {
                        // A Material TextField shows its placeholder only while it is focused and
                        // its input is empty, so the search icon appears only in that state.
                        Icon(imageVector = Icons.Default.Search, contentDescription = "")
                    }
                },
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Color.White,
                    backgroundColor = Color.Black,
                    cursorColor = Color.White,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                ),
            )
        }
    }
}





/**
 * Pill-shaped row of sub-tab labels. The label at selectedIndex.value gets SelectedTabColor, and
 * each label's modifier chain includes what ItemSelectModifier returns for it.
 */
@Composable
fun MainTabRow(
    selectedIndex: MutableState<Int>,
    tabSelectedSemiList: ArrayList<String>,
    mainTabSelectedIndex: MutableState<Int>,
    eventHandler: ListViewCallbacks,
    isSearchActive: MutableState<Boolean>,
) {
    // Padding comes before background, so the 8.dp margin stays outside the SecondaryColor pill.
    Row(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 8.dp)
            .background(
                SecondaryColor,
                RoundedCornerShape(50.dp)
            ),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A click passes the label, not its index, together with the whole list to ItemSelectModifier.
        // Background and clickable come before padding, so the whole pill, padding included, is
        // colored and takes taps.
        tabSelectedSemiList.forEachIndexed { index, item ->
            Text(
                text = item,
                modifier = Modifier
                    .weight(1f)
                    .background(
                        if (selectedIndex.value == index) SelectedTabColor else Color.Transparent,
                        RoundedCornerShape(50.dp)
                    )
                    .composed {
                        // weight(1f) on every label splits the row evenly, for example into thirds
                        // for the three labels from KeywordWebsiteAppListContent.
                        // Modifier.composed lets ItemSelectModifier make composable calls, and the
                        // function it returns is applied to this Modifier and chained in place.
                        ItemSelectModifier(
                            isSearchActive,
                            selectedIndex,
                            tabSelectedSemiList,
                            item,
                            mainTabSelectedIndex,
                            eventHandler
                        )(this)
                    }
                    .padding(horizontal = 13.dp, vertical = 8.dp),
                color = Color.White,
                softWrap = true,
                style = MaterialTheme.typography.h5.copy(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

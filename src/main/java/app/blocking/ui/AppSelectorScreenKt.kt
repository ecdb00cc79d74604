/*
 * Builds a full-screen dialog for picking an app, driven by an InAppBrowserBlockingViewModel
 * obtained through Mavericks. SelectAppPage reads several slices of InAppBrowserBlockingState and
 * picks which app list to show. While showSelectAppPage is true, it renders a scrollable tab row
 * (AppsLazyList) above ScreenContent, which stacks the search field over the app rows. Text typed
 * into SearchField goes to viewModel.setSearchQuery, and the searched list comes back through
 * state into SelectAppPage's choice of list. Tapping a row hands its AppsDataModel to the
 * onItemClick callback given to SelectAppPage.
 */
package app.blocking.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.TabPosition
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.graphics.drawable.toBitmap
import app.theme2.AppTypography
import app.theme2.ThemeColors
import app.inappbrowser.state.InAppBrowserBlockingState
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import org.syretec.torlelio.features.inAppBrowserBlocking.InAppBrowserBlockingViewModel
import org.syretec.torlelio.features.inAppBrowserBlocking.data.AppsDataModel

/**
 * The indicator draws nothing, so the tab row shows no underline under the selected tab.
 */
val tabIndicator: @Composable (List<TabPosition>) -> Unit = {}

/**
 * Lists apps as SelectableAppRow entries in a lazy column, each wired to onAppClick.
 */
@Composable
fun AppList(
    apps: List<AppsDataModel>?,
    selected: Boolean,
    expandedState: MutableState<Boolean>,
    onAppClick: (AppsDataModel) -> Unit,
) {
    LazyColumn {
        // orEmpty turns a null list into an empty one, so a list that has not loaded yet shows no
        // rows instead of failing.
        items(apps.orEmpty()) { app ->
            SelectableAppRow(app, onAppClick)
        }
    }
}

@Composable
private fun SearchField(viewModel: InAppBrowserBlockingViewModel) {
    // remember keeps the field's text across recompositions, and the field shows this local value
    // rather than anything read back from the view model.
    val textState = remember { mutableStateOf(TextFieldValue()) }

    val value = textState.value

    // Local state is updated first so the field reflects the keystroke at once; only the plain
    // text goes to the view model, while cursor and selection stay local.
    val onValueChange = { newText: TextFieldValue ->
        textState.value = newText
        viewModel.setSearchQuery(newText.text)
    }

    // All indicator colors match the background, so the underline blends into the rounded box.
    val colors =
        TextFieldDefaults.textFieldColors(
            textColor = Color.White,
            backgroundColor = ThemeColors.paletteShade10,
            cursorColor = Color.White,
            focusedIndicatorColor = ThemeColors.paletteShade10,
            unfocusedIndicatorColor = ThemeColors.paletteShade10,
            disabledIndicatorColor = ThemeColors.paletteShade10,
        )

    val textStyle = AppTypography.bodyRegular.copy(fontSize = 18.sp)

    Box(
        modifier =
            Modifier
                .height(60.dp)
                .fillMaxWidth()
                .background(ThemeColors.paletteShade10, RoundedCornerShape(10.dp))
                .padding(horizontal = 8.dp, vertical = 0.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        TextField(
            value = value,
            onValueChange = onValueChange,
            textStyle = textStyle,
            placeholder = { Text(text = "Search") },
            colors = colors,
        )
    }
}

@Composable
fun SelectAppPage(
    showSelectAppPage: MutableState<Boolean>,
    modifier: Modifier,
    onItemClick: (AppsDataModel) -> Unit,
) {
    // Obtained from Mavericks, so recompositions reuse the same view model instance.
    val viewModel: InAppBrowserBlockingViewModel = mavericksViewModel()

    // Each collectAsState subscribes to one state property, and a change to any of them recomposes
    // this function.
    val selectAppPageTagList by viewModel.collectAsState(InAppBrowserBlockingState::selectAppPageTagList)
    val requestedApData by viewModel.collectAsState(InAppBrowserBlockingState::requestedApData)
    val allUserAddedAppsList by viewModel.collectAsState(InAppBrowserBlockingState::allAppsSearchedList)
    val selectedTabIndex by viewModel.collectAsState(InAppBrowserBlockingState::selectedTabIndex)
    val allApps by viewModel.collectAsState(InAppBrowserBlockingState::allAppsList)
    val detectedApps by viewModel.collectAsState(InAppBrowserBlockingState::detectedAppsList)

    // True only when requestedApData is a Loading. It travels through ScreenContent into AppList as
    // `selected`.
    val isExpanded = requestedApData is com.airbnb.mvrx.Loading<*>

    // Use the searched list while its query is not empty; the second tab lists the detected apps
    val list = when {
        // Async.invoke() gives the value only once loaded and null otherwise. With tab index 1,
        // the detected apps win even while a search is active. With tab 0 and a pair whose second
        // part is non-null and non-empty, its first part is shown; otherwise allApps is shown.
        selectedTabIndex == 1 -> detectedApps.invoke()
        !allUserAddedAppsList.invoke()?.second.isNullOrEmpty() -> {
            allUserAddedAppsList.invoke()?.first
        }

        else -> allApps.invoke()
    }

    // The dialog is composed only while this flag is true, and it stays open until something sets
    // it to false.
    if (showSelectAppPage.value) {
        val backgroundColor = ThemeColors.errorColor
        // The dismiss callback is empty, so back presses and outside taps do not close the dialog.
        // usePlatformDefaultWidth = false lets the given modifier set its width.
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            Column(
                modifier = modifier.background(backgroundColor),
            ) {
                // The tag list is passed through invoke, so it is null until it has loaded.
                AppsLazyList(selectAppPageTagList(), Modifier, selectedTabIndex, viewModel)
                ScreenContent(viewModel, list, isExpanded, showSelectAppPage, onItemClick)
            }
        }
    }
}

/**
 * Draws a bordered card whose colors follow checked. Checked gives a shaded background, the
 * primary text color and a matching border; unchecked gives a transparent background, white text
 * and a light gray border. The card has no click handling of its own.
 */
@Composable
fun LabeledSwitch(
    text: String,
    checked: Boolean,
    modifier: Modifier,
) {
    val backgroundColor = if (checked) ThemeColors.paletteShade10 else Color.Transparent
    val contentColor = if (checked) MaterialTheme.colors.primary else Color.White
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        border = BorderStroke(1.dp, if (checked) ThemeColors.paletteShade10 else Color.LightGray),
    ) {
        Text(text = text)
    }
}

@Composable
private fun SelectableAppRow(
    model: AppsDataModel,
    onAppClick: (AppsDataModel) -> Unit,
) {
    // The whole 50dp row is the touch target, not just the icon or the label.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(50.dp)
                .clickable {
                    onAppClick(model)
                },
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // The icon drawable is converted to a bitmap on every recomposition of the row.
        val icon = model.appIcon.toBitmap()
        Image(
            bitmap = icon.asImageBitmap(),
            contentDescription = null,
            modifier = Modifier.size(30.dp),
        )
        // Long app names are cut to one line with an ellipsis.
        Text(
            text = model.appName,
            modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
            color = Color.White,
            fontSize = 20.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.bodyRegular,
        )
    }
}

/**
 * Wraps AppTabsContent in a transparent ScrollableTabRow with no divider and an empty indicator.
 * selectedIndex goes both to the row and to the content.
 */
@Composable
fun AppsLazyList(
    apps: List<String>?,
    modifier: Modifier,
    selectedIndex: Int,
    viewModel: InAppBrowserBlockingViewModel,
) {
    val backgroundColor = Color.Transparent
    ScrollableTabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier.fillMaxWidth().padding(0.dp),
        backgroundColor = backgroundColor,
        edgePadding = 16.dp,
        indicator = tabIndicator,
        divider = {},
    ) {
        AppTabsContent(apps, selectedIndex, viewModel)
    }
}

/**
 * Puts the search field above the app list, filling the dialog below the tab row.
 */
@Composable
fun ScreenContent(
    viewModel: InAppBrowserBlockingViewModel,
    list: List<AppsDataModel>?,
    selected: Boolean,
    expandedState: MutableState<Boolean>,
    onAppClick: (AppsDataModel) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .padding(horizontal = 18.dp, vertical = 0.dp)
                .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // SearchField gets the same view model instance whose state SelectAppPage reads, so
        // queries typed here affect the list chosen there.
        SearchField(viewModel)
        AppList(list, selected, expandedState, onAppClick)
    }
}

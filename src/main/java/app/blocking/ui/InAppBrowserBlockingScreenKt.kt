/*
 * Draws the detected-apps screen: a centered title above a lazy list with one row per detected app
 * from the view model's state. Each row shows the app's icon and name, a lock icon and a second
 * image. The lock and the image each start their own action for that row's app when clicked. Data
 * flows one way: the list reads detectedAppsList through collectAsState and redraws when that
 * value changes.
 */
package app.blocking.ui

import org.syretec.torlelio.R
import app.theme2.AppTypography
import app.theme2.ThemeColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import com.airbnb.mvrx.compose.collectAsState
import org.syretec.torlelio.features.inAppBrowserBlocking.InAppBrowserBlockingViewModel
import org.syretec.torlelio.features.inAppBrowserBlocking.data.AppsDataModel

/**
 * Composable for displaying the title text.
 */
@Composable
fun TitleText() {
    // The explicit 14sp fontSize is passed beside the typography style, and an explicit size takes
    // precedence over the style's own size.
    Text(
        stringResource(R.string.list_of_detected_apps),
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .fillMaxWidth(),
        fontSize = 14.sp,
        style = AppTypography.bodyRegular,
        color = ThemeColors.paletteShade12,
        textAlign = TextAlign.Center,
    )
}

/**
 * Composable for displaying the list of detected apps.
 * @param viewModel The ViewModel handling business logic.
 */
@Composable
fun AppsList(viewModel: InAppBrowserBlockingViewModel) {
    // Collects only the detectedAppsList field, so this list recomposes when that value changes.
    val appsListState = viewModel.collectAsState(DetectedAppsProperty)
    LazyColumn {
        // While the Async holds no value, invoke() returns null and the column stays empty.
        appsListState.value.invoke()?.forEach { app ->
            item {
                // Items are added without a key, so when the list changes the rows are matched by
                // position.
                AppItemListItem(viewModel, app)
            }
        }
    }
}

/**
 * Composable for the In-App Browser Blocking screen.
 * @param viewModel The ViewModel handling business logic.
 */
@Composable
fun InAppBrowserBlockingScreen(viewModel: InAppBrowserBlockingViewModel) {
    // The 18dp horizontal padding is applied before fillMaxWidth, so the content fills the width
    // inside that inset.
    Column(
        modifier = Modifier.padding(horizontal = 18.dp).fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TitleText()
        AppsList(viewModel)
    }
}

/**
 * Composable for a single row of the detected apps list.
 * @param viewModel The ViewModel handling business logic.
 * @param app The app shown in this row.
 */
@Composable
fun AppItemListItem(viewModel: InAppBrowserBlockingViewModel, app: AppsDataModel) {
    // Each row has a fixed height of 50dp, and its children are centered vertically within it.
    Row(
        modifier = Modifier.height(50.dp).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The app's Drawable icon is converted to a bitmap again each time this row recomposes.
        Image(
            bitmap = app.appIcon.toBitmap().asImageBitmap(),
            contentDescription = null,
            modifier = Modifier.size(30.dp)
        )
        // weight(1f) gives the name the width left over after the fixed-size icons, and a long
        // name is cut to one line with an ellipsis.
        Text(
            app.appName,
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f),
            color = Color.White,
            fontSize = 20.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.bodyRegular,
        )
        // Clicking the lock runs LaunchAppAction with this row's view model and app.
        Icon(
            Icons.Filled.Lock,
            contentDescription = null,
            modifier = Modifier
                .size(34.dp)
                .clickable(onClick = LaunchAppAction(viewModel, app)),
            tint = Color.White,
        )
        // Clicking this image runs OpenAppAction with this row's app. Its 18dp start padding
        // separates it from the lock.
        Image(
            painterResource(2131165721),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 18.dp)
                .size(28.dp)
                .clickable(onClick = OpenAppAction(viewModel, app)),
        )
    }
}

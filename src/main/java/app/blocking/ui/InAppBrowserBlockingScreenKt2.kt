/*
 * Builds the in-app browser blocking screen from the state of one view model. The screen collects
 * several async properties and shows a loading overlay while any of four of them is loading. Once
 * the approve/reject verification call succeeds, it opens a confirm dialog whose OK action resets
 * apps through the view model. A shared boolean state links the add-app button to the app picker,
 * and the picked app is handed back to the view model. A request of type "longSentences" opens a
 * long-sentence dialog and then dispatches ResetState, while BlockingContent and AppRow draw the
 * user-added apps inside a card.
 */
package app.blocking.ui

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import components.AddAppFloatingButton
import app.compose.widgets.LoadingIndicator as Loading
import accountability.dialogs.LongSentenceDialog
import app.blocking.ui.UnitActionAdapter as BlockButtonClickListener
import org.syretec.torlelio.R
import org.syretec.torlelio.features.inAppBrowserBlocking.InAppBrowserBlockingViewModel
import org.syretec.torlelio.features.inAppBrowserBlocking.data.AppsDataModel
import app.inappbrowser.state.ResetState
import app.theme2.ThemeColors as FocusAppThemeColors
import app.theme2.AppTypography as FocusAppTypography
import androidx.core.graphics.drawable.toBitmap
import androidx.compose.ui.graphics.Color

@Composable
fun InAppBrowserBlockingScreen() {
    val viewModel: InAppBrowserBlockingViewModel = mavericksViewModel()

    val requestedApData = viewModel.collectAsState(RequestedApDataProperty)
    val apiWithParamsCalls = viewModel.collectAsState(NetworkApproveRejectVerificationProperty)
    val allUserAddedApps = viewModel.collectAsState(AllUserAddedAppsListProperty)
    val allApps = viewModel.collectAsState(AllAppsListProperty)
    val allAppsSearched = viewModel.collectAsState(AllAppsSearchedListProperty)
    // True while any of these four properties is loading; requestedApData is not checked, so its
    // changes never show the indicator.
    val isLoading =
        apiWithParamsCalls.value is com.airbnb.mvrx.Loading<*> || allUserAddedApps.value is com.airbnb.mvrx.Loading<*> ||
            allApps.value is com.airbnb.mvrx.Loading<*> || allAppsSearched.value is com.airbnb.mvrx.Loading<*>

    val context = LocalContext.current

    // Shared visibility flag: the add button's action and SelectAppPage receive this same state
    // object, and remember keeps it across recompositions.
    val show = remember { mutableStateOf(false) }

    // Box draws later children above earlier ones, so the loading indicator and confirm dialog
    // declared last sit over the content and the button.
    Box(
        modifier = Modifier
            .background(FocusAppThemeColors.paletteShade09)
            .fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .matchParentSize()
                .padding(30.dp)
        ) {
            BlockingContent()
        }
        // The click action is remembered, so the button keeps one action instance wrapping the
        // same show state across recompositions.
        AddAppFloatingButton(
            Modifier
                .padding(16.dp)
                .align(Alignment.BottomEnd),
            null,
            0,
            remember { AddButtonClickAction(show) }
        )
        // The picker reads show and reports the chosen app through AppSelectedAction, which is
        // given both the flag and the view model.
        SelectAppPage(show, Modifier.align(Alignment.Center), AppSelectedAction(show, viewModel))
        Loading(context, isLoading)
        // Visible only while the verification call is Success; the title and message are the
        // pair's first and second, with empty strings when invoke() yields no pair, and OK runs
        // ResetAppsAction on the view model.
        ShowConfirmDialog(
            apiWithParamsCalls.value is Success<*>,
            apiWithParamsCalls.value.invoke()?.first ?: "",
            apiWithParamsCalls.value.invoke()?.second ?: "",
            ResetAppsAction(viewModel)
        )
        // This check runs each time the requested data changes. The cast requires the screen to
        // be hosted directly in an Activity. ResetState is dispatched right after show().
        LaunchedEffect(requestedApData.value) {
            // Only the "longSentences" type opens a dialog; null data or any other type leaves the
            // effect doing nothing.
            if (requestedApData.value?.requestedType == "longSentences") {
                // RequestedItemAction is built from the data as read when the effect runs, so
                // later state changes do not alter what the dialog's button acts on.
                LongSentenceDialog(
                    context as Activity,
                    11,
                    BlockButtonClickListener(
                        RequestedItemAction(requestedApData.value, viewModel)
                    )
                ).show()
                viewModel.onAction(ResetState)
            }
        }
    }
}

@Composable
fun BlockingContent() {
    val viewModel: InAppBrowserBlockingViewModel = mavericksViewModel()
    val appList = viewModel.collectAsState(AllUserAddedAppsListProperty)

    Card(
        modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = FocusAppThemeColors.paletteShade10,
        elevation = 4.dp
    ) {
        Text(
            text = "",
        )
        // The list receives the async state itself rather than an unwrapped list of apps.
        AppsListContent(appList, viewModel)
    }

}

@Composable
fun AppRow(
    appData: AppsDataModel,
    onAppDeleteClicked: (AppsDataModel) -> Unit
) {
    Box(
        modifier = Modifier
            .padding(vertical = 4.dp)
    ) {
        // The row has a fixed height, and the name's weight(1f) takes all width left after the two
        // icons, so the delete icon stays at the right end.
        Row(
            modifier = Modifier
                .height(60.dp)
                .fillMaxWidth()
                .background(colorResource(id = 2131035118), RoundedCornerShape(10.dp))
                .padding(vertical = 4.dp, horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Runs on every composition of the row; the drawable's intrinsic width and height
            // become the bitmap size, so both must be positive.
            val iconImage = appData.appIcon.toBitmap()
            Image(
                bitmap = iconImage.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.size(30.dp)
            )
            // Long names are cut to one line with an ellipsis rather than pushing the delete icon
            // out.
            Text(
                text = appData.appName,
                modifier = Modifier.weight(1f).padding(horizontal = 16.dp, vertical = 0.dp),
                color = Color.White,
                fontSize = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = FocusAppTypography.bodyRegular,
            )
            // Tapping passes this row's own appData to the callback, so the caller decides what
            // removal means.
            Image(
                painter = painterResource(id = R.drawable.delete),
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .clickable(onClick = { onAppDeleteClicked.invoke(appData) })
            )
        }
    }
}

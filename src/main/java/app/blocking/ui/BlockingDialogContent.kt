/*
 * Lays out the in-app browser blocking dialog as a fixed-height rounded card inside a padded
 * surface. A header row holds the tabs and a close button, above a body that switches on the
 * selected tab. The caller owns all the state: this composable reads the tab index and the loading
 * flag, and clears the shown flag when the dialog is closed.
 */
package app.blocking.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.airbnb.mvrx.Async
import org.syretec.torlelio.features.inAppBrowserBlocking.InAppBrowserBlockingViewModel
import org.syretec.torlelio.features.inAppBrowserBlocking.data.AppsDataModel
import app.theme2.ThemeColors.cardSurface as CardBackground
import widgets.CloseIconButton
import app.compose.widgets.LoadingIndicator

@Composable
fun BlockingDialogContent(
    backgroundColor: Color,
    updatePrompt: Modifier,
    updatePromptVisibility: Boolean,
    inAppBrowserBlockingViewModel: InAppBrowserBlockingViewModel,
    any: List<AppsDataModel>,
    mutableOf: MutableState<Boolean>,
    item: (AppsDataModel) -> Unit,
    data: MutableState<Async<List<String>>>,
    selectedTab: MutableState<Int>
) {
    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 0.dp),
        shape = MaterialTheme.shapes.medium,
        color = backgroundColor,
        contentColor = MaterialTheme.colors.onSurface
    ) {
        // The caller's updatePrompt modifier is the start of the chain, so whatever it carries
        // applies before the fixed 400 dp height and the full width.
        Card(
            modifier = updatePrompt.height(400.dp).fillMaxWidth(),
            shape = RoundedCornerShape(10),
            backgroundColor = CardBackground,
            elevation = 4.dp
        ) {
            Column(
                modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp).fillMaxSize()
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Weight 1f gives the tabs all the row width that is left after the close
                    // button.
                    AppTabsComposable(data.value(), Modifier.weight(1f), selectedTab.value, inAppBrowserBlockingViewModel)
                    CloseIconButton(40.dp, Color.Transparent, Modifier.padding(8.dp)) {
                        // The dialog asks its host to dismiss it by setting this shared flag to
                        // false.
                        mutableOf.value = false
                    }
                }
                // The first tab lists the apps to choose from
                if (selectedTab.value == 0) {
                    ScreenContent(inAppBrowserBlockingViewModel, any, updatePromptVisibility, mutableOf, item)
                } else {
                    // Any index other than 0, not just 1, shows AppsList.
                    AppsList(inAppBrowserBlockingViewModel)
                }
            }
            // Because it comes after the Column inside the Card, the indicator draws on top of the
            // tab content, and updatePromptVisibility decides whether it shows.
            LoadingIndicator(LocalContext.current, updatePromptVisibility)
        }
    }
}

/*
 * Builds the blocked-apps screen body: a fixed title, then either a centered hint text or a
 * LazyColumn whose rows come from AppsLazyListContent. Which of the two appears depends only on
 * the current Async value, and the view model is only passed on to the row builder.
 */
package app.blocking.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.lazy.LazyColumn
import app.theme2.AppTypography
import app.theme2.ThemeColors
import com.airbnb.mvrx.Async
import org.syretec.torlelio.R
import org.syretec.torlelio.features.inAppBrowserBlocking.InAppBrowserBlockingViewModel
import org.syretec.torlelio.features.inAppBrowserBlocking.data.AppsDataModel

@Composable
fun AppsListContent(
    appsState: State<Async<List<AppsDataModel>>>,
    viewModel: InAppBrowserBlockingViewModel
) {

    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 32.dp)
            .fillMaxHeight()
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(R.string.Your_Blocked_Apps),
            modifier = Modifier.padding(bottom = 22.dp),
            color = Color.White,
            fontSize = 22.sp,
            style = AppTypography.bodyTypography.h5
        )
        // Reading the State here subscribes this composable, so a new Async value recomposes it
        // and can swap the hint and the list.
        val value = appsState.value

        // Async's invoke returns the held list or null, so a state with no data, such as
        // Uninitialized, and an empty list both show the hint.
        if (value().isNullOrEmpty()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    text = stringResource(R.string.Apply_Text_Here),
                    modifier = Modifier.padding(horizontal = 30.dp),
                    color = ThemeColors.paletteShade12,
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center,
                    style = AppTypography.bodyTypography.h5
                )
            }

        } else {
            // TopStart pins the list to the top of the space left under the title.
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                LazyColumn(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // AppsLazyListContent returns a function that is applied to this LazyColumn's
                    // scope to add the rows.
                    AppsLazyListContent(appsState, viewModel)(this)
                }
            }

        }
    }


}

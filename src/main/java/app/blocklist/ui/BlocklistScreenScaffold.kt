/*
 * Builds a rounded card holding a scrolling list with a fixed order: a top spacer, the tabs
 * button, one row per string pair, a gap, an add button, and a bottom spacer. Both the tabs button
 * and the add button receive onAddClick. The add button sends its tap through SafeInvokeAction, so
 * a throwing callback is swallowed rather than crashing the click. The pairs come from pairsState
 * and are re-read on each composition, so a new Async value there changes the rows. A loading
 * indicator sits in the same card and is driven by showLoading.
 */
package app.blocklist.ui

import app.compose.widgets.LoadingIndicator
import app.theme2.ThemeColors
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import callbacks.Callback
import com.airbnb.mvrx.Async
import org.syretec.torlelio.R

@Composable
fun BlocklistScreenScaffold(
    showLoading: Boolean,
    onAddClick: Callback,
    pairsState: MutableState<Async<List<Pair<String, String>>>>
) {
    Card(
        Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20),
        backgroundColor = ThemeColors.paletteShade45,
        elevation = 4.dp
    ) {
        LazyColumn(
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Spacers are list items rather than outer padding, so they scroll away together with
            // the rows.
            item {
                Spacer(Modifier.fillMaxWidth().height(16.dp))
            }
            item {
                blocklistTabsBtn(onAddClick)
            }
            // Invoking the Async gives its list when one is available and null otherwise, for
            // example while still loading.
            val pairs = pairsState.value()
            // When there is no list yet, no pair rows are emitted and only the fixed items show,
            // so the add button stays reachable.
            if (pairs != null) {
                items(pairs) { pair ->
                    BlocklistPairItem(pair)
                }
            }
            item {
                Spacer(Modifier.fillMaxWidth().height(24.dp))
            }
            item {
                // The text itself acts as the add button: a blue rounded background, a click
                // handler, then the inner padding.
                Text(
                    text = stringResource(R.string.add_another_website_or_app_to_block),
                    modifier = Modifier
                        .background(
                            colorResource(R.color.blue600),
                            RoundedCornerShape(5)
                        )
                        .composed {
                            // Click without a ripple indication.
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = { SafeInvokeAction(onAddClick)() }
                            )
                        }
                        .padding(horizontal = 50.dp, vertical = 11.dp),
                    color = Color.White,
                    style = MaterialTheme.typography.h5.copy(
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start
                    ),
                )

            }
            item {
                Spacer(Modifier.fillMaxWidth().height(80.dp))
            }
        }
        // This comes after the LazyColumn in the card's content, so it draws above the list, and
        // it is handed showLoading each time.
        LoadingIndicator(LocalContext.current, showLoading)

    }
}

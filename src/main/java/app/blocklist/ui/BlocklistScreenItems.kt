/*
 * Draws two pieces of the all-features page: a header row and one feature entry. The header has a
 * title and a close icon, and it forwards close taps to the given Callback. Each entry shows a
 * header and description pair given by the caller, so the page's list decides which features
 * appear and in what order. Neither composable keeps any state except the remembered interaction
 * source of the close icon. The text is white or light grey and uses fixed sp sizes over the
 * theme's h5 style.
 */
package app.blocklist.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import callbacks.Callback
import org.syretec.torlelio.R

/**
 * Header row of the all-features page: its title and a close button, which reports onSuccess.
 */
@Composable
fun blocklistTabsBtn(onAddClick: Callback) {
    // SpaceBetween together with the weighted title keeps the close icon at the row's end edge,
    // and the icon is centred vertically against a title that may wrap to several lines.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all the width the 40 dp icon leaves free. A long translated
        // title therefore wraps instead of pushing the close button out of the row.
        Text(
            text = stringResource(R.string.get_access_to_all_premium_features),
            modifier = Modifier.weight(1f),
            color = Color.White,
            style = MaterialTheme.typography.h5.copy(
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            )
        )
        // The 8 dp padding sits inside the 40 dp size, so the drawn icon is 24 dp while the tap
        // area stays 40 dp.
        Image(
            painter = painterResource(R.drawable.outline_close_24),
            contentDescription = "",
            modifier = Modifier
                .size(40.dp)
                .padding(8.dp)
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                    // indication = null means the tap shows no ripple. runCatching drops any
                    // exception thrown by onSuccess instead of letting it escape the click
                    // handler.
                    runCatching { onAddClick.onSuccess() }
                }
        )
    }
}

/**
 * One feature of the page: its header above its description.
 */
@Composable
fun BlocklistPairItem(pair: Pair<String, String>) {
    // Each entry has 8 dp of padding above and below, so two stacked entries end up 16 dp apart.
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(
            text = pair.first,
            color = Color.White,
            style = MaterialTheme.typography.h5.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start
            )
        )
        // The description is 12 sp and light grey, set under the 16 sp semi-bold white header so
        // the two levels read apart.
        Text(
            text = pair.second,
            color = Color.LightGray,
            style = MaterialTheme.typography.h5.copy(
                fontSize = 12.sp,
                textAlign = TextAlign.Start
            )
        )
    }
}

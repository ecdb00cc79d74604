/*
 * Draws the parts of the account settings page with Compose: a header row, a titled card of label
 * and value rows, and a column of two action buttons. The parts keep no state of their own. Taps
 * go straight to the NewAccountSettingCallbacks passed in, and the card reads its rows from a
 * Mavericks Async, so it redraws as that value changes.
 */
package accountsetting.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.accountsetting.NewAccountSettingCallbacks
import com.airbnb.mvrx.Async
import org.syretec.torlelio.R

/**
 * The top bar of the account settings: a back arrow that closes the screen, then [title].
 */
@Composable
fun showHeader(title: String, action: NewAccountSettingCallbacks) {
    // The padding is uneven, 24 dp before the arrow and 16 dp after the title, and the arrow and
    // title are centred against each other vertically.
    Row(
        modifier = Modifier.padding(start = 24.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only a tap on the arrow image itself calls closeScreen; the rest of the row does
        // nothing.
        Image(
            painter = painterResource(R.drawable.ic_arrow_back),
            contentDescription = "",
            modifier = Modifier.clickable { action.closeScreen() }
        )
        // fillMaxWidth after the arrow gives the title the rest of the row, and its 20 dp start
        // padding is the gap between arrow and title.
        Text(
            text = title,
            color = Color.White,
            style = MaterialTheme.typography.h5.copy(fontSize = 22.sp, fontWeight = FontWeight.Bold),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp)
        )
    }
}

/**
 * A titled card of label and value rows. Before the rows are loaded only the title shows.
 */
@Composable
fun showDetailSection(title: String, rows: Async<ArrayList<Pair<String, String>>>) {
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(
            text = title,
            color = Color.White,
            style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Bold),
            modifier = Modifier.padding(bottom = 8.dp)
        )
        // The clip comes before the background, so the colour follows the 10 dp rounded corners;
        // the rows inside are spaced 12 dp apart.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(colorResource(R.color.new_setting_bg_color))
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // rows() is the value the Async holds, or null while it holds none, as before the
            // first load; in that case the card stays an empty rounded box under the title.
            rows()?.forEach { (label, value) ->
                Row(modifier = Modifier.fillMaxWidth()) {
                    // Label and value both get weight 1, so each takes half the row whatever its
                    // length, and long text wraps within its half.
                    Text(text = label, color = Color.Gray, modifier = Modifier.weight(1f))
                    Text(text = value, color = Color.White, modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * The account actions: manage the subscription, and delete the account after a confirmation.
 */
@Composable
fun showActionButtons(action: NewAccountSettingCallbacks) {
    // Both buttons fill the width of this padded column.
    Column(modifier = Modifier.padding(16.dp)) {
        // What opens for the subscription is left to onManageSubscriptionClick.
        Button(
            onClick = { action.onManageSubscriptionClick() },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.colorPrimary))
        ) {
            Text(text = stringResource(R.string.manage_subscription), color = Color.Black)
        }
        // A fixed 12 dp gap between the two buttons.
        Spacer(modifier = Modifier.size(12.dp))
        // The red button deletes nothing by itself; it only calls showDialog.
        Button(
            onClick = { action.showDialog() },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Red)
        ) {
            Text(text = stringResource(R.string.delete_account), color = Color.White)
        }
    }
}

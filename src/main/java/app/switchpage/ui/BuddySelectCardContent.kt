/*
 * Renders one buddy-select card row from an OwnBuddySelectDataModel: a tinted leading icon, a
 * column with the title above the message, and a white arrow at the end. Null model fields fall
 * back: a missing icon shows ic_internet, and a missing title or message shows an empty string. It
 * attaches no click handler of its own.
 */
package app.switchpage.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.ThemeColors.paletteShade04
import org.syretec.torlelio.R
import org.syretec.torlelio.features.switchPage.main.data.OwnBuddySelectDataModel

@Composable
fun BuddySelectCardContent(model: OwnBuddySelectDataModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When the model gives no icon, the ic_internet drawable is used, so the leading slot is
        // never empty.
        Icon(
            painter = painterResource(model.icon ?: R.drawable.ic_internet),
            contentDescription = "",
            modifier = Modifier
                .size(30.dp)
                .padding(4.dp),
            tint = paletteShade04
        )
        Spacer(Modifier.size(16.dp))
        // weight(1f) lets the column take all width left between the two 30dp icons and their 16dp
        // spacers, so long text wraps instead of pushing the arrow off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = model.cardTitle ?: "",
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.h5.copy(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            // This spacer keeps a fixed 16dp gap under the title even when the message is empty.
            Spacer(Modifier.size(16.dp))
            // The message uses the same bold white h5 style as the title, reduced from 16sp to
            // 12sp.
            Text(
                text = model.cardMessage ?: "",
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.h5.copy(
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
        Spacer(Modifier.size(16.dp))
        // The arrow is tinted plain white rather than with the palette shade used for the leading
        // icon.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = "",
            modifier = Modifier
                .size(30.dp)
                .padding(4.dp),
            tint = Color.White
        )
    }
}

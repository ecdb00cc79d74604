/*
 * Draws a full-width header row with a tappable back arrow on the left and a single-line title
 * filling the rest, both tinted with the accent color. Tapping the arrow invokes onBackClick.
 * Alignment.Top lines up the top of the 30.dp icon with the top of the title instead of centering
 * them.
 */
package app.switchpage.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ColorAlphaHelper
import org.syretec.torlelio.R

@Composable
fun TopBar(title: String, onBackClick: () -> Unit) {
    val modifier1 = Modifier.fillMaxWidth()
    Row(
        modifier = modifier1,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The modifier order sets the touch area. size comes before clickable, so the whole 30.dp
        // square responds to taps. The later 4.dp padding shrinks only the drawn arrow to 22.dp,
        // leaving the touch target larger than the glyph.
        Icon(
            painter = painterResource(id = R.drawable.ic_back_arrow),
            contentDescription = "",
            tint = ColorAlphaHelper.accent,
            modifier = Modifier
                .size(30.dp)
                .composed {
                    // Back click without ripple
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onBackClick.invoke() }
                }
                .padding(4.dp)
        )
        // A fixed 16.dp gap separates the arrow from the title.
        Spacer(modifier = Modifier.size(16.dp))
        // weight(1f) gives the title all width left after the icon and spacer. Long titles are cut
        // to one line with an ellipsis instead of widening the row.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.headlineMedium.copy(
                color = ColorAlphaHelper.accent,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }
}

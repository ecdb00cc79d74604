/*
 * Draws a pill-shaped accent button with a text label followed by a small right-pointing arrow,
 * and calls onClick when the pill is tapped. A single modifier chain on the Row applies the
 * background first, then the click handler, then the padding. Because of that order, the accent
 * fill and the tap area both cover the label, the arrow and the 12.dp by 4.dp inner padding.
 */
package app.switchpage.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.composed
import app.ui.ColorAlphaHelper
import org.syretec.torlelio.R

@Composable
fun ActionButton(buttonText: String, onClick: () -> Unit) {
    // Pill-shaped background, clickable without ripple
    val modifier1 = Modifier
        .background(color = ColorAlphaHelper.accent, shape = RoundedCornerShape(50))
        .composed {
            // clickable is built inside composed so that remember runs in composition. This keeps
            // one MutableInteractionSource for each place the modifier is used, instead of
            // creating a new one on every recomposition.
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onClick.invoke() }
        }
        .padding(horizontal = 12.dp, vertical = 4.dp)

    // Arrangement.Start packs the children at the start, so the spacer below is the only gap
    // between label and arrow.
    Row(
        modifier = modifier1,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            text = buttonText,
            color = ColorAlphaHelper.onAccent,
            style = MaterialTheme.typography.headlineMedium.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )
        )
        // A fixed 8.dp gap separates the label from the arrow whatever the label's length.
        Spacer(modifier = Modifier.size(8.dp))
        // A null contentDescription marks the arrow as decorative, so accessibility services
        // announce only the label text. Its 11.dp size keeps it smaller than the 14.sp label.
        Icon(
            painter = painterResource(id = R.drawable.arrow_right_alt_24),
            contentDescription = null,
            tint = ColorAlphaHelper.onAccent,
            modifier = Modifier
                .size(11.dp)
                .padding(0.dp)
        )
    }
}

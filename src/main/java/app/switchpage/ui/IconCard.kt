/*
 * Draws a tappable rounded card with an optional leading icon, one bold white label and an
 * optional trailing arrow. Every tap on the card calls onCardClick. The icon slot and the arrow
 * slot are each shown or hidden on their own, while the label always fills the remaining width.
 */
package app.switchpage.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import app.theme2.ThemeColors.paletteShade01
import app.theme2.ThemeColors.paletteShade04
import org.syretec.torlelio.R

/**
 * showArrow defaults to true, so callers must pass false to drop the arrow. icon is a drawable
 * resource id, and null hides the icon.
 */
@Composable
fun IconCardContent(
    icon: Int?,
    cardText: String,
    showArrow: Boolean = true,
    onCardClick: () -> Unit
) {
    // clickable comes after padding, so the 8dp vertical margin above and below the card does not
    // react to taps; only the card's own area does.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 8.dp)
            .clickable { onCardClick() },
        shape = RoundedCornerShape(10.dp),
        backgroundColor = paletteShade01,
        elevation = 4.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null icon, both the icon and its 16dp spacer are skipped, so the text starts
            // right at the row's 16dp padding.
            if (icon != null) {
                Icon(
                    painter = painterResource(icon),
                    contentDescription = "",
                    modifier = Modifier
                        .size(30.dp)
                        .padding(4.dp),
                    tint = paletteShade04
                )
                Spacer(Modifier.size(16.dp))
            }
            // weight(1f) gives the label all free width, which keeps the arrow pinned to the end
            // and wraps long text.
            Text(
                text = cardText,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.h5.copy(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            // This spacer stays even when showArrow is false, so the label then ends 32dp from the
            // card edge: 16dp of spacer plus 16dp of row padding.
            Spacer(Modifier.size(16.dp))
            if (showArrow) {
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
    }
}

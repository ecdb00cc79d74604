/*
 * Draws a white rounded card with a close image in its top-right corner, a bold question, the
 * relapse message and two answer buttons. The card holds no state and decides nothing itself: each
 * tap only calls the callback the caller passed, so hiding the card and resetting the streak are
 * up to the caller. The private ConfirmationButton draws both answers from one border colour and
 * differs only in fill.
 */
package app.goalsetting.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.ThemeColors
import org.syretec.torlelio.R

/**
 * Asks before the streak is reset as relapsed: the close icon calls [closeCall], "No" [noClick]
 * and "Yes" [yesClick].
 */
@Composable
fun ResetGoalConfirmation(
    closeCall: () -> Unit,
    noClick: () -> Unit,
    yesClick: () -> Unit
) {
    // Modifier order sets the layout: the first padding leaves a 24dp margin outside the white
    // card, and the second insets the content 16dp inside it. Swapping them would paint white into
    // the margin.
    Box(
        modifier = Modifier
            .padding(24.dp)
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(10.dp))
            .padding(16.dp)
    ) {
        // Aligned TopEnd inside the Box, the close image sits over the top of the Column's area.
        // Tapping it calls closeCall and nothing else.
        Image(
            painter = painterResource(id = R.drawable.slide_up_icon),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .align(Alignment.TopEnd)
                .clickable(onClick = closeCall)
        )
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The Column starts at the same top edge as the 32dp close image, so this 36dp gap
            // keeps the title below the image.
            Spacer(modifier = Modifier.height(36.dp))
            Text(
                text = stringResource(id = R.string.are_you_sure),
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = Color.DarkGray, fontWeight = FontWeight.Bold, fontSize = 18.sp, textAlign = TextAlign.Center
                )
            )
            // A small gap keeps the question and the message together as one block.
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.str_streak_relapse_message),
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = ThemeColors.paletteShade24, fontSize = 15.sp, textAlign = TextAlign.Center
                )
            )
            // A wider gap separates the text from the buttons.
            Spacer(modifier = Modifier.height(24.dp))
            // Both buttons are a fixed 120dp wide. SpaceEvenly spreads the spare width around
            // them, and the 12dp spacer keeps a gap even when the row is narrow.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                // "No" is the outlined variant and "Yes" the filled one. The filled flag changes
                // only how a button looks, not which callback it runs.
                ConfirmationButton(stringResource(id = R.string.no), filled = false, onClick = noClick)
                Spacer(modifier = Modifier.width(12.dp))
                ConfirmationButton(stringResource(id = R.string.yes), filled = true, onClick = yesClick)
            }
        }
    }
}

/**
 * A fixed 120×48dp box. The filled flag picks both colours: when filled, the background takes the
 * relapse colour and the text is white. When not filled, the background is transparent and the
 * text takes the border colour, so the label stays readable on the white card.
 */
@Composable
private fun ConfirmationButton(text: String, filled: Boolean, onClick: () -> Unit) {
    val color = ThemeColors.relapseButtonBorderColor
    // The background comes before the border so the 2dp border is drawn over the edge of the fill.
    // Both use the same rounded shape, so they line up.
    Box(
        modifier = Modifier
            .width(120.dp)
            .height(48.dp)
            .background(if (filled) color else Color.Transparent, RoundedCornerShape(10.dp))
            .border(2.dp, color, RoundedCornerShape(10.dp))
            .clickable(onClick = onClick)
    ) {
        // The label is centred in the fixed box.
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = if (filled) Color.White else color, fontWeight = FontWeight.Bold, fontSize = 16.sp
            )
        )
    }
}

/*
 * Draws a single tappable line of text, aligned to the end edge under the content above it, that
 * calls the given onClick when pressed.
 */
package onboarding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.syretec.torlelio.R

/**
 * Holds the click callback so the text can be composed later by calling the instance like a
 * function.
 */
private class ActionTextContent(val onClick: () -> Unit) {

    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier
                .padding(top = 10.dp)
                .fillMaxWidth()
        ) {
            // The clickable modifier sits on the Text, not the Box, so only the text's own bounds
            // respond to taps; CenterEnd pushes it to the end edge, and Center alignment acts only
            // within the text's width.
            Text(
                text = stringResource(R.string.learn_why),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable { onClick() },
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = colorResource(id = R.color.subtitle_text_color).copy(alpha = 0.7f),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                ),
            )
        }
    }
}

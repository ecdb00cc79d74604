/*
 * Shows a plain string as a centred, semibold label in the primary text colour, packaged as an
 * object usable as a no-argument composable lambda.
 */
package app.compose.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.syretec.torlelio.R

class TextLabel(
    val text: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Uses the same styling as AnnotatedLinkLabel but takes plain text. It has 20 dp of
        // horizontal and 16 dp of vertical padding, and the fixed 22 sp size is not scaled.
        Text(
            text,
            Modifier.padding(20.dp, 16.dp),
            color = colorResource(R.color.primary_text_color),
            style = MaterialTheme.typography.bodyMedium.copy(fontSize = 22.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
        )
    }
}

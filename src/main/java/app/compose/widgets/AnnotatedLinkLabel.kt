/*
 * Shows a styled AnnotatedString as a centred, semibold heading in the primary text colour,
 * packaged as an object usable as a no-argument composable lambda.
 */
package app.compose.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.syretec.torlelio.R

class AnnotatedLinkLabel(
    val annotatedText: AnnotatedString,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Uses 20 dp of horizontal and 16 dp of vertical padding. The 22 sp font size is fixed and
        // does not go through scaledSp as the sign-in items do. The colour passed here applies to
        // spans of the annotated text that set no colour of their own.
        Text(
            annotatedText,
            Modifier.padding(
                20.dp, 16.dp
            ),
            color = colorResource(R.color.primary_text_color),
            style = MaterialTheme.typography.bodyMedium.copy(
                fontSize = 22.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        )
    }
}

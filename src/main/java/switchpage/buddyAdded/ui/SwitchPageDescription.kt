/*
 * Renders a padded column holding a fixed bold heading from the accountability_buddy string
 * resource and, beneath it, the caller-supplied text in normal weight.
 */
package switchPage.buddyAdded.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.syretec.torlelio.R

class SwitchPageDescription(
    private val text: String
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // wrapContentHeight makes the column only as tall as its two texts and the spacer, plus
        // 40dp of vertical padding (20dp top and 20dp bottom).
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 20.dp)
                .wrapContentHeight()
        ) {
            // Heading at 18sp, bold and white, across the full width; copying bodyLarge keeps any
            // theme settings not overridden here, such as line height, coming from MaterialTheme.
            Text(
                text = stringResource(R.string.accountability_buddy),
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            )

            // Only the 8dp height separates the heading from the body text.
            Spacer(modifier = Modifier.fillMaxWidth().height(8.dp))

            // The body string is shown exactly as passed in, with no resource lookup, at 16sp
            // normal weight so it sits below the 18sp bold heading.
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                )
            )

        }
    }
}

/*
 * Shows a daily-report block: a fixed bold 18 sp heading from a string resource above the caller's
 * text in 16 sp normal weight. Both are white and stacked in a padded column; only the body text
 * varies between calls.
 */
package app.switchpage.report

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.syretec.torlelio.R

@Composable
fun ReportDetailDescription(
    text: String
) {
    // Padding is applied before fillMaxWidth, so the column fills the parent and its content sits
    // 16 dp in from each side and 20 dp from top and bottom.
    Column(
        modifier =
            Modifier.padding(horizontal = 16.dp, vertical = 20.dp)
                .fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        // Copies the theme's h5 style and overrides only colour, size and weight, so its other
        // attributes such as font family are kept.
        Text(
            text = stringResource(R.string.daily_report),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.h5.copy(
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        )
        // Puts an 8 dp gap between heading and body.
        Spacer(modifier = Modifier.fillMaxWidth().height(8.dp))
        // W400 is the normal weight, so the body reads lighter than the bold heading above it.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.h5.copy(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.W400
            )
        )
    }
}

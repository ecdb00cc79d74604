package app.switchpage.report

import H0.A_2
import K.h4_2
import K.l4_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import f0.T_2
import org.syretec.torlelio.R

/**
 * Title from a string resource with the caller's text below it. The title is 18 sp and the body 16
 * sp, in different weights, both the same color.
 */
@Composable
fun ReportDetailDescription(
    text: String
) {
    Column(
        modifier = g_2.k(
            Modifier.padding(horizontal = 16.dp, vertical = 20.dp)
        ),
        horizontalAlignment = Alignment.Start
    ) {
        h4_2.b(
            text = stringResource(R.string.daily_report),
            modifier = Modifier.fillMaxWidth(),
            style = l4_2.b.current.e.copy(
                color = T_2.e,
                fontSize = 18.sp,
                fontWeight = A_2.r
            )
        )
        // 8 dp gap between the title and the body text.
        Spacer(modifier = Modifier.fillMaxWidth().height(8.dp))
        // Caller text is shown as given. An empty string still takes its slot below the gap.
        h4_2.b(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            style = l4_2.b.current.e.copy(
                color = T_2.e,
                fontSize = 16.sp,
                fontWeight = A_2.f
            )
        )
    }
}

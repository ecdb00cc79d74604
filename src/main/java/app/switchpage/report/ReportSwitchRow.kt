/*
 * Draws a row with the send-daily-report label and a switch. Tapping the switch logs an analytics
 * click, then asks the view model to turn the report on or off. The checked flag only drives the
 * switch's look and the logged label. Which action runs is chosen from the stored switch status in
 * shared preferences, not from checked.
 */
package app.switchpage.report

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics.AnalyticsLogger
import switchpage.PartnerRequestLauncher
import app.model.enums2.PartnerSentenceType
import app.theme2.ThemeColors
import app.compose.widgets.SwitchCard
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.switchPage.priroLiaPage.PriroLiaPageViewModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import prirolia.EmptyNetworkMessageReducer
import prirolia.SendReportResultHandler

@Composable
fun ReportSwitchRow(
    checked: Boolean,
    viewModel: PriroLiaPageViewModel
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 20.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the label all width the spacer and switch leave, which pushes the switch
        // to the row's end.
        Text(
            text = stringResource(id = R.string.send_daily_report),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.h5.copy(
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        )

        Spacer(modifier = Modifier.width(16.dp))

        // The logged label names the target state: with checked false it logs daily_report_true.
        // Thumb colours differ by state while both tracks stay white, and the border colour
        // follows checked.
        SwitchCard(
            checked = checked,
            onCheckedChange = {
                // The new toggle value is ignored; the stored switch status decides what happens.
                AnalyticsLogger.logPageClick(
                    "SwitchPage",
                    "SwitchPageFragment",
                    "daily_report_" + !checked
                )
                if (!TorleLioAppSharePref.SEND_REPORT_SWITCH_STATUS) {
                    // Stored status is off, so the report is turned on.
                    viewModel.turnOnDailyReport()
                } else {
                    // Stored status is on, so the view model is asked to request the switch-off
                    // rather than the report being turned off here.
                    viewModel.requestDailyReportOff()
                }
            },
            uncheckedThumbColor = ThemeColors.paletteShade03,
            checkedThumbColor =  ThemeColors.paletteShade04,
            uncheckedTrackColor = Color.White,
            checkedTrackColor = Color.White,
            checkedBorderColor =
                if (checked) {
                    ThemeColors.paletteShade04
                } else {
                    ThemeColors.paletteShade03
                }
        )
    }
}

/*
 * Builds the accountability-partner row: a label whose string resource depends on enabled, and a
 * SwitchCard whose last colour also follows enabled and whose change callback is a
 * PartnerToggleHandler. The handler receives this section's checked value, not enabled, as its own
 * enabled flag, so the branch it takes when the switch changes follows checked.
 */
package switchPage.buddyAdded.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import app.theme2.ThemeColors
import app.compose.widgets.SwitchCard
import org.syretec.torlelio.features.switchPage.ralveRex.RalveRexViewModel
import org.syretec.torlelio.features.switchPage.main.SwitchPageViewModel

class SwitchPageToggleSection(
    private val enabled: Boolean,
    private val checked: Boolean,
    private val buddyModel: RalveRexViewModel,
    private val switchModel: SwitchPageViewModel,
    private val activity: FragmentActivity
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // CenterVertically keeps the label and the switch aligned on a shared centre line when the
        // label grows to several lines.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 20.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the label take all width left after the 16dp spacer and the switch,
            // which pushes the switch to the end of the row.
            Text(
                text = stringResource(if (enabled) 2131886177 else 2131886176),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            )

            Spacer(modifier = Modifier.width(16.dp))

            // Arguments are positional in SwitchCard's order: enabled, two palette shades, two
            // whites, then a colour that is paletteShade33 when enabled and paletteShade29
            // otherwise.
            SwitchCard(
                enabled,
                ThemeColors.paletteShade29,
                ThemeColors.paletteShade33,
                Color.White,
                Color.White,
                if (enabled) ThemeColors.paletteShade33 else ThemeColors.paletteShade29,
                PartnerToggleHandler(
                    checked,
                    buddyModel,
                    switchModel,
                    activity
                )
            )
        }
    }
}

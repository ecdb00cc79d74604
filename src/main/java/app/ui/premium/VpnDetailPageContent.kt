/*
 * Draws a padded, full-width row holding a bold white description, a spacer and the list of VPN
 * switch states. It receives the switch states as an Async snapshot rather than a State, so it
 * shows new data only when its owner builds it again with a fresh result. The view model, listener
 * and data model are handed to VpnSwitchStateList untouched.
 */
package app.ui.premium

import org.syretec.torlelio.R

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import app.switchpage.state.SwitchPageListener
import com.airbnb.mvrx.Async
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel
import org.syretec.torlelio.features.switchPage.vpnDetailPage.VpnDetailPageViewModel
import org.syretec.torlelio.features.switchPage.vpnDetailPage.data.VpnSwitchStateDataModel

class VpnDetailPageContent(
    private val viewModel: VpnDetailPageViewModel,
    private val switchStates: Async<ArrayList<VpnSwitchStateDataModel>>,
    private val actions: SwitchPageListener,
    private val dataModel: SwitchPageDataModel
) {
    @Composable
    operator fun invoke() {
        // Pads 16 dp on every side, takes the full width and centres children vertically.
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.vpn_switch_description),
                style = MaterialTheme.typography.body1.copy(
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Calling the Async yields the list it currently holds, if any, and that is what
            // VpnSwitchStateList receives.
            val list = switchStates()
            VpnSwitchStateList(
                viewModel = viewModel,
                switchStates = list,
                actions = actions,
                dataModel = dataModel
            )
        }
    }
}

/*
 * Builds a Modifier that makes an element clickable with no visual press feedback, routing each
 * click to a VpnSwitchClickHandler for one switch state.
 */
package app.ui.premium

import androidx.compose.foundation.clickable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.foundation.interaction.MutableInteractionSource
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel
import org.syretec.torlelio.features.switchPage.vpnDetailPage.VpnDetailPageViewModel
import org.syretec.torlelio.features.switchPage.vpnDetailPage.data.VpnSwitchStateDataModel

internal class VpnSwitchClickableModifier(
    private val switchState: VpnSwitchStateDataModel,
    private val viewModel: VpnDetailPageViewModel,
    private val dataModel: SwitchPageDataModel?
) {
    /**
     * As a member extension, this is reachable only where this instance is in scope as a receiver,
     * for example inside with(instance).
     */
    fun Modifier.invoke(): Modifier {
        // composed runs the block for each element the modifier is applied to, which is what
        // allows remember to be called here.
        return this.composed {
            // Remembering keeps the same interaction source across recompositions of that element.
            val interactionSource = remember { MutableInteractionSource() }
            clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = VpnSwitchClickHandler(
                    switchState = switchState,
                    viewModel = viewModel,
                    dataModel = dataModel
                )
            )
        }
    }
}

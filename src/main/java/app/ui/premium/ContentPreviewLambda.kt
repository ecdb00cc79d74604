package app.ui.premium

import androidx.compose.runtime.Composable
import app.switchpage.state.SwitchPageListener

internal class ContentPreviewLambda(private val listener: SwitchPageListener, private val changed: Int) {
    /** Draws the VPN switch panel for [listener]. */
    @Composable
    operator fun invoke() {
        VpnSwitchPanel(listener)
    }
}

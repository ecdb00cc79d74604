package app.ui.premium

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.switchpage.state.SwitchPageListener

internal class ContentPreviewAltLambda(private val listener: SwitchPageListener, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Redraws the panel with the captured changed flags, setting the lowest bit. p2 is not
        // read.
        VpnDetailPageScreens.VpnSwitchPanel(listener, p1, updateChangedFlags(changed or 1))
    }
}

/*
 * Lazy-list item that draws VpnSwitchPanel, passing the page listener through unchanged.
 */
package app.ui.premium

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.switchpage.state.SwitchPageListener

internal class VpnDetailFooterItem(
    private val actions: SwitchPageListener
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        VpnSwitchPanel(actions)
    }
}

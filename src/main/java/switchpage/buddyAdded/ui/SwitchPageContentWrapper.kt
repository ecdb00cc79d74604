/*
 * Composable lambda that renders BuddyAddedCard with the enabled flag, both view models and the
 * checked flag, all fixed at construction and passed in that order on every invocation.
 */
package switchPage.buddyAdded.ui

import androidx.compose.runtime.Composable
import org.syretec.torlelio.features.switchPage.ralveRex.RalveRexViewModel
import org.syretec.torlelio.features.switchPage.main.SwitchPageViewModel

class SwitchPageContentWrapper(
    private val enabled: Boolean,
    private val buddyModel: RalveRexViewModel,
    private val switchModel: SwitchPageViewModel,
    private val checked: Boolean,
    private val changed: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BuddyAddedCard(enabled, buddyModel, switchModel, checked)
    }
}

/*
 * Composable lambda that renders RemoveBuddyButton for the stored view model each time it is
 * invoked in composition.
 */
package switchPage.buddyAdded.ui

import androidx.compose.runtime.Composable
import org.syretec.torlelio.features.switchPage.ralveRex.RalveRexViewModel

class RalveRexWrapper(
    private val buddyModel: RalveRexViewModel,
    private val changed: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RemoveBuddyButton(buddyModel)
    }
}

/*
 * Lazy-list item content that renders RemoveBuddyButton bound to the RalveRexViewModel passed in
 * at construction.
 */
package switchPage.buddyAdded.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.syretec.torlelio.features.switchPage.ralveRex.RalveRexViewModel

class RalveRexContent(
    private val buddyModel: RalveRexViewModel
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        RemoveBuddyButton(buddyModel)
    }
}

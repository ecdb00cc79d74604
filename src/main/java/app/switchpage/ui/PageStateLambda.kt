package app.switchpage.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.tips.BuddyType

/**
 * Holds the shared page state and, when invoked inside composition, renders OwnBuddyTypeTitle with
 * that state.
 */
class PageStateLambda(
    private val pageState: MutableState<BuddyType>,
    private val changed: Int
) {

    @Composable
    operator fun invoke() {
        OwnBuddyTypeTitle(pageState)
    }
}

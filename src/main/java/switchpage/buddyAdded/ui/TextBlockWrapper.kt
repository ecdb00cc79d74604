/*
 * Composable lambda that renders BuddyDisplayTypeText with the string given at construction.
 */
package switchPage.buddyAdded.ui

import androidx.compose.runtime.Composable

class TextBlockWrapper(
    private val text: String,
    private val changed: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BuddyDisplayTypeText(text)
    }
}

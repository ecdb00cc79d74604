/*
 * Composable lambda that renders BuddyDisplayTypeText with the string fixed at construction.
 */
package switchPage.buddyAdded.ui

import androidx.compose.runtime.Composable

class TextLabelWrapper(
    private val text: String,
    private val changed: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BuddyDisplayTypeText(text)
    }
}

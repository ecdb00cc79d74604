/*
 * Chooses which settings row to compose from kind: 0 gives an icon action button, any other value
 * a social media row.
 */
package onboarding

import androidx.compose.runtime.Composable
import app.torlelio.settings.NewTorleLioSettingListener
import org.syretec.torlelio.features.newTorleLioSettingActivity.data.NewTorleLioSettingItemModel
import ui.blockerxsetting.NewTorleLioSettingComposables

private class SettingItemContent(val kind: Int,  val content: Any,  val handler: Any,  val changed: Int) {
    @Composable
    operator fun invoke() {
        when (kind) {
            // Kind 0 requires content to be a String and handler a no-argument function; other
            // types fail the cast when composed.
            0 -> {
                ActionButtonWithIcon(
                    text = content as String,
                    onClick = handler as () -> Unit
                )
            }
            else -> {
                // Every other kind needs a NewTorleLioSettingItemModel and a
                // NewTorleLioSettingListener.
                NewTorleLioSettingComposables.SocialMediaRow(
                    social = content as NewTorleLioSettingItemModel,
                    listener = handler as NewTorleLioSettingListener
                )
            }
        }
    }
}

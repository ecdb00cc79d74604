/*
 * Wraps a settings item and its listener as a no-argument click callback that reports the item's
 * id through onSocialMediaClick.
 */
package ui.blockerxsetting

import app.torlelio.settings.NewTorleLioSettingListener
import org.syretec.torlelio.features.newTorleLioSettingActivity.data.NewTorleLioSettingItemModel

class ItemClickAction(
    val handler: NewTorleLioSettingListener,
    val item: NewTorleLioSettingItemModel
) : () -> Unit {
    override fun invoke() {
        handler.onSocialMediaClick(item.itemId)
    }
}

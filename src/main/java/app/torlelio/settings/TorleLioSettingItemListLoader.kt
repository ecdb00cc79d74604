/*
 * Builds the fixed main settings menu of five entries, each pairing a numeric id with a localized
 * title from ResourceUtils and a drawable icon. The entries always come back in the same order,
 * and an entry's place in the result is its id minus one.
 */
package app.torlelio.settings

import app.torlelio.listeners.ResourceUtils
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.newTorleLioSettingActivity.NewTorleLioSettingViewModel
import org.syretec.torlelio.features.newTorleLioSettingActivity.data.NewTorleLioSettingItemModel

class TorleLioSettingItemListLoader(private val viewModel: NewTorleLioSettingViewModel) {
    /**
     * Builds a new list on every call and does no suspending work of its own. Titles are looked up
     * at call time, one per entry. Ids, not icons, tell entries apart: ids 1 and 5 both use
     * ic_auth_apps, so code that reacts to a tap must check the id.
     */
    suspend fun load(): List<NewTorleLioSettingItemModel> {
        val app = with(viewModel.apiCalls) { BlockerApplication.instance }
        // Ids 1 to 5 mark these entries, and the social media ids start at 10, so the two lists
        // never share an id.
        return arrayListOf(
            NewTorleLioSettingItemModel(
                1, ResourceUtils.getResourceString(R.string.notifications, "getString(...)"),
                R.drawable.ic_auth_apps
            ),
            NewTorleLioSettingItemModel(
                2, ResourceUtils.getResourceString(R.string.social_media, "getString(...)"),
                R.drawable.ic_main_app_settings
            ),
            NewTorleLioSettingItemModel(
                3, ResourceUtils.getResourceString(R.string.language, "getString(...)"),
                R.drawable.ic_flag
            ),
            NewTorleLioSettingItemModel(
                4, ResourceUtils.getResourceString(R.string.about_us, "getString(...)"),
                R.drawable.ic_info
            ),
            // Id 5 opens the per-feature notification and e-mail switches.
            NewTorleLioSettingItemModel(
                5, ResourceUtils.getResourceString(R.string.notification_email_config_title, "getString(...)"),
                R.drawable.ic_auth_apps
            )
        )
    }
}

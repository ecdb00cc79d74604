/*
 * Builds the fixed list of five social media entries, ids 10 to 14, each with a localized title
 * from ResourceUtils and a drawable icon.
 */
package app.torlelio.settings

import app.torlelio.listeners.ResourceUtils
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.newTorleLioSettingActivity.NewTorleLioSettingViewModel
import org.syretec.torlelio.features.newTorleLioSettingActivity.data.NewTorleLioSettingItemModel

class TorleLioSettingSocialMediaListLoader(private val viewModel: NewTorleLioSettingViewModel) {
    /**
     * Builds a new list on every call and does no suspending work of its own; the entries come
     * back in the order written below.
     */
    suspend fun load(): List<NewTorleLioSettingItemModel> {
        val app = with(viewModel.apiCalls) { BlockerApplication.instance }
        // Ids rise by one from 10, so an id minus 10 gives the entry's index here: id 12 is at
        // index 2.
        return arrayListOf(
            NewTorleLioSettingItemModel(
                10, ResourceUtils.getResourceString(R.string.facebook_ucp, "getString(...)"),
                R.drawable.ic_webpage
            ),
            NewTorleLioSettingItemModel(
                11, ResourceUtils.getResourceString(R.string.instagram, "getString(...)"),
                R.drawable.ic_instagram
            ),
            NewTorleLioSettingItemModel(
                12, ResourceUtils.getResourceString(R.string.reddit_ucp, "getString(...)"),
                R.drawable.ic_reddit
            ),
            NewTorleLioSettingItemModel(
                13, ResourceUtils.getResourceString(R.string.fb_messenger, "getString(...)"),
                R.drawable.ic_messenger
            ),
            NewTorleLioSettingItemModel(
                14, ResourceUtils.getResourceString(R.string.facebook_lite, "getString(...)"),
                R.drawable.ic_facebook
            )
        )
    }
}

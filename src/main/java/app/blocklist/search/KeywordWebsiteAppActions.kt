/*
 * Turns a keyword, website or app entry into an add or remove word action sent through
 * WordActionUtils.setWordAction on GlobalScope. Adding builds a new item whose type and category
 * come from the key's prefix. Removing finds the matching stored item in the loaded website data
 * and reuses it. The caller's nullable callback gets the Boolean outcome.
 */
package app.blocklist.search

import app.blocker.config.FilterOption
import app.blocker.prompts.CommonUtils
import app.callbacks.WebsiteDataLoader
import org.syretec.torlelio.features.newBlocklistWhitelistPage.data.NewGetWordActionApiResponse
import org.syretec.torlelio.features.newBlocklistWhitelistPage.data.NewGetWordActionDataItem
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import wordactions.WordActionUtils
import kotlinx.coroutines.GlobalScope

object KeywordWebsiteAppActions {
    suspend fun addKeywordWebsiteApp(
        wordName: String,
        typeKey: String,
        packageName: String,
        callback: ((Boolean) -> Unit)?
    ) {
        // The prefix of typeKey encodes the list (1-3 block, 4-6 whitelist, 7 new install) and the category
        val type = when {
            // For example "5_news" gives TYPE_WHITELIST, and a key with no listed prefix, such as
            // "9_x", falls to TYPE_IN_APP_BROWSER.
            typeKey.startsWith("1_") || typeKey.startsWith("2_") || typeKey.startsWith("3_") -> FilterOption.TYPE_BLOCK.value
            typeKey.startsWith("4_") || typeKey.startsWith("5_") || typeKey.startsWith("6_") -> FilterOption.TYPE_WHITELIST.value
            typeKey.startsWith("7_") -> FilterOption.TYPE_NEW_INSTALL.value
            else -> FilterOption.TYPE_IN_APP_BROWSER.value
        }
        // Category ignores the list: "3_", "6_", "7_" and unknown prefixes all become
        // CATEGORY_APP, so "5_news" ends up as a whitelist website.
        val category = when {
            typeKey.startsWith("1_") || typeKey.startsWith("4_") -> FilterOption.CATEGORY_KEYWORD.value
            typeKey.startsWith("2_") || typeKey.startsWith("5_") -> FilterOption.CATEGORY_WEBSITE.value
            else -> FilterOption.CATEGORY_APP.value
        }
        // An empty packageName is sent as null.
        WordActionUtils.setWordAction(
            GlobalScope,
            FilterOption.ACTION_ADD,
            NewGetWordActionDataItem(
                name = wordName,
                type = type,
                category = category,
                packageName = packageName.ifEmpty { null }),
            callback = BooleanCallbackAdapter(callback)
        )
    }

    suspend fun removeKeywordWebsiteApp(wordName: String, callback: ((Boolean) -> Unit)?) {
        val item = WebsiteDataLoader.loadWebsiteData(
            TorleLioAppSharePref, CommonUtils,
            NewGetWordActionApiResponse::class.java
        )?.data?.firstOrNull {
            // Stored entries carry the bare name or package without the list prefix
            val id = wordName.replace("1_", "").replace("2_", "").replace("3_", "")
                .replace("4_", "").replace("5_", "").replace("6_", "").replace("7_", "")
            // For example "1_foo" matches a stored entry named "foo" or one whose package is
            // "foo"; null entries never match.
            it?.name == id || it?.packageName == id
        }
        // When the data could not be loaded or nothing matched, no action is sent and the callback
        // gets false.
        if (item != null) {
            // The stored item is sent as is, and this callback logs before forwarding the result.
            WordActionUtils.setWordAction(
                GlobalScope,
                FilterOption.ACTION_REMOVE,
                item,
                AddKeywordWebsiteAppCallback(callback)
            )
        } else callback?.invoke(false)
    }
}

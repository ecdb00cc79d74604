/*
 * Listens for shared preference changes and refreshes the fragment when one specific key changes;
 * every change is logged first, and other keys do nothing.
 */
package app.blocklist.search

import android.content.SharedPreferences
import logging.AppLogger

class PrefChangeListener(private val viewModel: BlocklistWhitelistFragment) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        key: String?
    ) {
        AppLogger.log("key==>>${key}")
        when (key) {
            "get_keyword_website_app_api_data" -> {
                viewModel.onRefresh()
            }

        }

    }
}

/*
 * Supplies a pair of DNS server addresses picked by the stored VPN connect mode, and builds the
 * set of package names treated as whitelisted. That set merges fixed entries, the home launcher,
 * known launcher packages, enabled keyboard packages, a stored default list, and app-category
 * whitelist items parsed from a stored JSON response. Because it is a HashSet, a package named by
 * more than one source appears once.
 */
package app.whitelist

import accessibility.MyAccessibilityServiceUtils
import app.blocker.config.FilterOption
import app.blocker.prompts.CommonUtils
import logging.AppLogger
import org.syretec.torlelio.features.newBlocklistWhitelistPage.data.NewGetWordActionApiResponse
import org.syretec.torlelio.features.newBlocklistWhitelistPage.data.NewGetWordActionDataItem
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

object WhitelistUtils {

    @JvmStatic
    fun getDnsServers(): Pair<String, String> {
        // Any mode other than 1 or 2 falls back to the same pair as mode 1.
        return when (TorleLioAppSharePref.VPN_CONNECT_MODE) {
            1 -> "185.228.168.10" to "185.228.168.11"
            2 -> "185.228.168.168" to "185.228.168.169"
            else -> "185.228.168.10" to "185.228.168.11"
        }
    }

    @JvmStatic
    fun getWhitelistedPackages(): HashSet<String> {
        val whitelistedPackages = HashSet<String>()

        whitelistedPackages.apply {
            add("com.android.vending")
            add("org.syretec.torlelio")
            add("com.google.android.gm")
            add("com.tinder")
            add("com.tinder.tinderlite")
            add(CommonUtils.getHomeLauncherPackage())
            for (packageName in MyAccessibilityServiceUtils.launcherPackages) {
                packageName?.let { add(it) }
            }
            for (packageName in CommonUtils.getEnabledKeyboardPackages()) {
                add(packageName)
            }
            for (packageName in TorleLioAppSharePref.DEFAULT_WHITE_LIST_APPS) {
                add(packageName)
            }
        }
        // Parsing and filtering are wrapped so that an exception here is only logged, and the
        // method still returns the packages gathered above.
        try {
            val newGetWordActionApiResponse: NewGetWordActionApiResponse? =
                CommonUtils.fromJson<NewGetWordActionApiResponse>(
                    NewGetWordActionApiResponse::class.java,
                    TorleLioAppSharePref.GET_KEYWORD_WEBSITE_APP_API_DATA
                )

            // Keeps only items whose category is the app value and whose type is the whitelist
            // value; a null response or null data leaves this null, so nothing is added.
            val newGetWordActionDataItem: List<NewGetWordActionDataItem?>? =
                newGetWordActionApiResponse
                    ?.data?.filter { it?.category == FilterOption.CATEGORY_APP.value && it?.type == FilterOption.TYPE_WHITELIST.value }
            newGetWordActionDataItem?.forEach {
                whitelistedPackages.add(it?.packageName ?: "")
            }
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
        return whitelistedPackages
    }
}

/*
 * Opens the blocker website dialog, but only while the fragment is added; a detached fragment gets
 * no dialog, toast or analytics event. Within that check, SUB_STATUS or an available free website
 * slot lets the dialog open, logging web_dialog_shown first. Otherwise the method logs
 * web_dialog_not_shown, opens the premium purchase screen and shows a tab-specific limit toast.
 * Unlike the keyword and app handlers, this one uses an if/else instead of an early return.
 */
package app.blocklist.search

import accountability.dialogs.BlockerWebsiteDialog
import app.analytics.AnalyticsLogger
import app.toast.makeToastFromRes
import appcontext.AppContextProvider
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

@ListInternal
class ShowWebsiteDialog(val fragment: BlocklistWhitelistFragment) : (NewKeywordWebsiteAppListState) -> Unit {
    override operator fun invoke(p1: NewKeywordWebsiteAppListState) {
        try {
            // When the fragment is not added, the method exits silently, which keeps
            // requireActivity and the context lookups below from running on a detached fragment.
            if (fragment.isAdded) {
                // Worked case: if SUB_STATUS is false and isFreeWebsiteLimitAvailable is false,
                // the limit branch runs; if either one is true, the dialog branch runs.
                if (!TorleLioAppSharePref.SUB_STATUS && !p1.isFreeWebsiteLimitAvailable) {
                    AnalyticsLogger.logEvent(
                        "BlockWhiteListPage",
                        AnalyticsLogger.buildClickParams(
                            "NewKeywordWebsiteAppListMainFragment",
                            "web_dialog_not_shown"
                        )
                    )
                    fragment.openPremiumPurchase()

                    if (p1.isSelectedTabBlockList) {
                        if (TorleLioAppSharePref.SUB_STATUS_LITE) {
                            // On the block-list tab, SUB_STATUS_LITE selects the starter-tier
                            // message over the website-specific one.
                            makeToastFromRes(R.string.text_free_limit_over_in_starter, fragment.context ?: AppContextProvider.getAppContext(), 0)
                                .show()
                        } else {
                            makeToastFromRes(R.string.text_free_limit_over_website, fragment.context ?: AppContextProvider.getAppContext(), 0)
                                .show()
                        }
                    } else if (p1.isSelectedTabWhiteList) {
                        makeToastFromRes(R.string.text_free_limit_over_white_list_website, fragment.context ?: AppContextProvider.getAppContext(), 0)
                            .show()
                    } else {
                        // When no tab flag is set, only a log line is written after the purchase
                        // screen opens.
                        AppLogger.log("==>>")
                    }
                }else{
                    AnalyticsLogger.logEvent(
                        "BlockWhiteListPage",
                        AnalyticsLogger.buildClickParams(
                            "NewKeywordWebsiteAppListMainFragment",
                            "web_dialog_shown"
                        )
                    )

                    // ReloadAfterKeywordDialog is the callback here, and it refreshes the list
                    // without catching exceptions.
                    BlockerWebsiteDialog(
                        fragment.requireActivity(),
                        p1.isSelectedTabBlockList,
                        ReloadAfterKeywordDialog(fragment)
                    ).show()
                }
            }
        } catch (e:Exception) {
            // An exception from analytics, a toast or building the dialog is logged, not rethrown.
            AppLogger.logError(e)
        }
    }
}

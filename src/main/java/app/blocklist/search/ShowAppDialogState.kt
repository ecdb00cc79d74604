/*
 * Opens the blocker apps dialog or, when the free app limit applies, the premium purchase screen.
 * The gate passes if SUB_STATUS is true or isFreeAppLimitAvailable is true, and each branch
 * records its own analytics click event first. On a failed gate, a toast that depends on the tab
 * and on SUB_STATUS_LITE is shown, and the method returns early. On success, the dialog opens with
 * ReloadAfterDialogAction as its Int callback.
 */
package app.blocklist.search

import accountability.dialogs.BlockerAppsDialog
import app.analytics.AnalyticsLogger
import app.toast.makeToastFromRes
import appcontext.AppContextProvider
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

@ListInternal
class ShowAppDialogState(val fragment: BlocklistWhitelistFragment) : (NewKeywordWebsiteAppListState) -> Unit {
    override operator fun invoke(p1: NewKeywordWebsiteAppListState) {
        try {
            // Worked case: if SUB_STATUS is false and isFreeAppLimitAvailable is false, the
            // condition is true and the dialog is never built.
            if (!TorleLioAppSharePref.SUB_STATUS && !p1.isFreeAppLimitAvailable) {
                AnalyticsLogger.logEvent(
                    "BlockWhiteListPage",
                    AnalyticsLogger.buildClickParams(
                        "NewKeywordWebsiteAppListMainFragment",
                        "apps_dialog_not_shown"
                    )
                )
                fragment.openPremiumPurchase()
                if (p1.isSelectedTabBlockList) {
                    if (TorleLioAppSharePref.SUB_STATUS_LITE) {
                        // On the block-list tab, the starter-tier message takes priority whenever
                        // SUB_STATUS_LITE is true.
                        makeToastFromRes(R.string.text_free_limit_over_in_starter, fragment.context ?: AppContextProvider.getAppContext(), 0)
                            .show()
                    } else {
                        makeToastFromRes(R.string.text_free_limit_over, fragment.context ?: AppContextProvider.getAppContext(), 0)
                            .show()
                    }
                } else if (p1.isSelectedTabWhiteList) {
                    // The white-list tab uses its own limit message, with the same context
                    // fallback as the block-list toasts.
                    makeToastFromRes(R.string.text_free_limit_over_white_list, fragment.context ?: AppContextProvider.getAppContext(), 0).show()
                }else{
                    AppLogger.log("==>>")
                }
                // This early return is what stops the dialog from opening after the purchase
                // screen.
                return
            }else{
                AnalyticsLogger.logEvent(
                    "BlockWhiteListPage",
                    AnalyticsLogger.buildClickParams(
                        "NewKeywordWebsiteAppListMainFragment",
                        "apps_dialog_shown"
                    )
                )
            }

            // The tab flag tells the dialog whether it is adding to the block list or to the other
            // list.
            BlockerAppsDialog(
                fragment.requireActivity(),
                p1.isSelectedTabBlockList,
                ReloadAfterDialogAction(fragment)
            ).show()
        } catch (e:Exception) {
            // Failures such as a detached fragment in requireActivity are logged, and nothing else
            // happens.
            AppLogger.logError(e)
        }
    }
}

/*
 * Opens the add-keyword dialog unless the free limit blocks it, in which case it opens the premium
 * purchase screen instead. The gate passes when SUB_STATUS is true or the state reports that a
 * free keyword slot is available. Each outcome logs its own analytics event before it acts. When
 * the gate fails, a toast chosen by the selected tab and SUB_STATUS_LITE explains the limit, and
 * the method returns without showing a dialog.
 */
package app.blocklist.search

import accountability.dialogs.KeywordDialog
import app.analytics.AnalyticsLogger
import app.toast.makeToastFromRes
import appcontext.AppContextProvider
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

@ListInternal
class ShowAddKeywordDialog(val fragment: BlocklistWhitelistFragment) : (NewKeywordWebsiteAppListState) -> Unit {
    override operator fun invoke(p1: NewKeywordWebsiteAppListState) {
        AppLogger.log("showAddBlockWhiteListKeyWordDialog==>>" + 0)

        try {
            // Worked cases: SUB_STATUS false with no free keyword slot blocks the dialog.
            // SUB_STATUS true opens it whatever the limit is, and so does a free slot being
            // available.
            if (!TorleLioAppSharePref.SUB_STATUS && !p1.isFreeKeywordLimitAvailable) {
                AnalyticsLogger.logEvent(
                    "BlockWhiteListPage",
                    AnalyticsLogger.buildClickParams(
                        "NewKeywordWebsiteAppListMainFragment",
                        "keyword_dialog_not_shown"
                    )
                )
                fragment.openPremiumPurchase()
                if (p1.isSelectedTabBlockList) {
                    if (TorleLioAppSharePref.SUB_STATUS_LITE) {
                        // The toast uses the fragment's context while that context is non-null,
                        // and otherwise falls back to the application-wide context.
                        makeToastFromRes(R.string.text_free_limit_over_in_starter, fragment.context ?: AppContextProvider.getAppContext(), 0)
                            .show()
                    } else {
                        makeToastFromRes(R.string.text_free_limit_over_words, fragment.context ?: AppContextProvider.getAppContext(), 0)
                            .show()
                    }
                } else if (p1.isSelectedTabWhiteList) {
                    makeToastFromRes(R.string.text_free_limit_over_white_list_words, fragment.context ?: AppContextProvider.getAppContext(), 0)
                        .show()
                } else {
                    // When neither tab flag is set, no toast is shown; the purchase screen has
                    // still been opened.
                    AppLogger.log("==>>")
                }
                return
            }else{
                AnalyticsLogger.logEvent(
                    "BlockWhiteListPage",
                    AnalyticsLogger.buildClickParams(
                        "NewKeywordWebsiteAppListMainFragment",
                        "keyword_dialog_shown"
                    )
                )
            }
            // The dialog receives the block-list tab flag and ReloadAfterCatchAction, which
            // refreshes the list and logs any failure the refresh throws.
            KeywordDialog(
                fragment.requireActivity(),
                p1.isSelectedTabBlockList,
                ReloadAfterCatchAction(fragment)
            ).show()
        } catch (e:Exception) {
            // Any exception is logged and the dialog is skipped. This includes the
            // IllegalStateException that requireActivity throws when the fragment is detached.
            AppLogger.logError(e)
        }
    }
}

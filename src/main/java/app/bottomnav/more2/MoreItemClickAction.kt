/*
 * Turns a tap on a More-menu item into an action: the item's icon resource decides which of two
 * store listings to open, and each opening is preceded by an analytics page click. Any other icon
 * only writes a log line.
 */
package app.bottomnav.more2

import androidx.fragment.app.FragmentActivity as l_2
import app.analytics.AnalyticsLogger
import app.blocker.prompts.CommonUtils
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.features.newBottomNavMore.data.NewBottomNavigationMoreItemModel

/**
 * Implements a no-argument function type, so an instance can be handed straight to a button as its
 * click callback.
 */
class MoreItemClickAction(
    private val itemModel: NewBottomNavigationMoreItemModel,
    private val navController: l_2
) : () -> Unit {
    override fun invoke() {
        // Dispatch is keyed on the icon drawable rather than the item name, so two items sharing
        // an icon behave the same.
        when (itemModel.itemIcon) {
            R.drawable.ic_dtox_logo -> {
                AnalyticsLogger.logPageClick(
                    "HomePage",
                    "BottomNavigationMoreFragment",
                    "dtox"
                )
                CommonUtils.openPlayStoreApp(
                    navController,
                    "io.funswitch.dtoxDigitalDetoxApp"
                )
            }
            R.drawable.ic_social_app_icon -> {
                AnalyticsLogger.logPageClick(
                    "HomePage",
                    "BottomNavigationMoreFragment",
                    "socialX"
                )
                CommonUtils.openPlayStoreApp(
                    navController,
                    "io.funswitch.socialx"
                )
            }
            else -> {
                AppLogger.log("==>>")
            }
        }
    }
}

/*
 * Builds the main screen's fixed list of five bottom-navigation items as a suspend function
 * object, resolving their labels through the view model's application context. Loading the list
 * also asks the view model to select the blocking item before the list is returned, so selection
 * is a side effect of each load.
 */
package mainactivity

import app.navigation3.Tab
import org.syretec.torlelio.features.mainActivityPage.MainActivityViewModel
import org.syretec.torlelio.features.mainActivityPage.data.MainActivityNavItemModel

class LoadNavItemsCoroutine(val viewModel: MainActivityViewModel) :
    suspend () -> List<MainActivityNavItemModel> {
    override suspend fun invoke(): List<MainActivityNavItemModel> {
        // Application context from the view model's holder, used only to resolve the label
        // strings.
        val context = viewModel.contextHolder.appContext
        // Nav items in display order: feature, title string resource, icon drawable resource, animation asset
        val navItems = ArrayList<MainActivityNavItemModel>()
        navItems.add(MainActivityNavItemModel(Tab.GOAL_SETTING, context.getString(2131886346), 2131165620,
            "landing_nav_goal.json"))
        navItems.add(MainActivityNavItemModel(Tab.BLOCK_ITEM, context.getString(2131887345), 2131165619,
            "landing_nav_blocklist.json"))
        navItems.add(MainActivityNavItemModel(Tab.BLOCKING, context.getString(2131887344), 2131165618,
            "landing_nav_blocking.json"))
        navItems.add(MainActivityNavItemModel(Tab.PREMIUM, context.getString(2131887360), 2131165622,
            "landing_nav_premium.json"))
        navItems.add(MainActivityNavItemModel(Tab.MORE, context.getString(2131888488), 2131165621,
            "landing_nav_more.json"))
        // Preselect the blocking tab once the items are loaded
        val blockingItem = navItems.firstOrNull { it.featureType == Tab.BLOCKING }
        // The list built above always contains a BLOCKING item, so this branch runs on every call.
        if (blockingItem != null) {
            viewModel.updateSelectedNavItem(blockingItem)
        }
        return navItems
    }
}

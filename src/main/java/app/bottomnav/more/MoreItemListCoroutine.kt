/*
 * Provides the More tab's own entries as a suspending function that returns a freshly built list
 * each time it is invoked. Nothing is cached, so labels reflect the view model's context at the
 * moment of the call. The itemIds it emits are FeatureKind ordinals.
 * BottomNavigationMoreFragment.onItemClick maps them back with FeatureKind.entries.getOrNull.
 * Reordering the enum therefore changes which feature an entry opens.
 */
package app.bottomnav.more

import app.model.enums.FeatureKind
import org.syretec.torlelio.R
import org.syretec.torlelio.features.newBottomNavMore.NewBottomNavigationMoreViewModel
import org.syretec.torlelio.features.newBottomNavMore.data.NewBottomNavigationMoreItemModel

/**
 * Builds the More tab's own entries in display order. Each entry's itemId is the ordinal of the
 * FeatureKind it opens through the feature-details screen; labels are read from resources on
 * every call.
 */
class MoreItemListCoroutine(
    private val viewModel: NewBottomNavigationMoreViewModel,
) : suspend () -> List<NewBottomNavigationMoreItemModel> {
    /**
     * Nothing in the body suspends. The function is marked suspend only to match the function type
     * the class implements.
     */
    override suspend fun invoke(): List<NewBottomNavigationMoreItemModel> {
        // Labels are read through the context held by the view model's premiumContextHolder, so
        // they follow that context's locale.
        val context = viewModel.premiumContextHolder.context
        // Each entry pairs an ordinal with a label and an icon. For example, if SETTINGS were the
        // enum's first constant, its entry would carry itemId 0, and a tap reporting 0 would
        // resolve back to SETTINGS in onItemClick.
        return listOf(
            NewBottomNavigationMoreItemModel(FeatureKind.SETTINGS.ordinal, context.getString(R.string.text_settings), R.drawable.ic_torlelio_landing_page_settings),
            NewBottomNavigationMoreItemModel(FeatureKind.GOAL_SETTING.ordinal, context.getString(R.string.text_goal_setting), R.drawable.ic_new_persistance),
            NewBottomNavigationMoreItemModel(FeatureKind.IN_APP_BROWSER_BLOCKING.ordinal, context.getString(R.string.in_app_browser_blocking), R.drawable.ic_torlelio_landing_page_blocking),
            NewBottomNavigationMoreItemModel(FeatureKind.PORN_ADDICTION_TEST.ordinal, context.getString(R.string.text_porn_addiction_test), R.drawable.ic_porn_addiction_test),
            NewBottomNavigationMoreItemModel(FeatureKind.PAT_HISTORY.ordinal, context.getString(R.string.text_pat_history), R.drawable.ic_torlelio_landing_page_pat_history),
            NewBottomNavigationMoreItemModel(FeatureKind.GROUP_THERAPY.ordinal, context.getString(R.string.text_group_therapy), R.drawable.ic_landing_group_therapy),
            NewBottomNavigationMoreItemModel(FeatureKind.PODCAST.ordinal, context.getString(R.string.text_podcast), R.drawable.ic_torlelio_landing_page_podcast),
            NewBottomNavigationMoreItemModel(FeatureKind.FAQ.ordinal, context.getString(R.string.text_faq), R.drawable.ic_blackx_landing_page_faq),
            NewBottomNavigationMoreItemModel(FeatureKind.SUPPORT.ordinal, context.getString(R.string.text_support), R.drawable.ic_torlelio_landing_page_support),
        )
    }
}

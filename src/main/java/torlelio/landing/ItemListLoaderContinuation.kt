/*
 * Assembles the ordered sections of the landing page, where each section pairs a GridMode with the
 * cards it holds. The single function reads the Android Context held by the view model's
 * repository to resolve localized titles. It then appends eight one-card SINGLE sections, followed
 * by one TWO_GRID section of fourteen cards. One of the single slots is chosen at random on each
 * call, so two calls can return different lists. Nothing is cached or shared, and each call builds
 * a fresh list.
 */
package torlelio.landing

import app.model.enums.FeatureKind
import app.model.enums.GridMode
import kotlin.ranges.random
import org.syretec.torlelio.R
import org.syretec.torlelio.features.torlelioLandingPage.home.TorleLioLandingPageViewModel
import org.syretec.torlelio.features.torlelioLandingPage.home.data.TorleLioLandingPageFeatureItemModel

/**
 * Returns nine sections in a fixed order, except the fourth, whose card kind depends on a random
 * draw. The GridMode in each outer Pair repeats the listKind of every card inside it, so a
 * consumer can pick a layout per section without inspecting the cards. Only the viewModel's
 * repository is touched, and only to reach its context.
 */
fun ItemListLoaderContinuation(viewModel: TorleLioLandingPageViewModel): ArrayList<Pair<GridMode, ArrayList<TorleLioLandingPageFeatureItemModel>>> {
    // The repository serves only as the holder of the Context; no data is loaded from it here.
    val repository = viewModel.repository
    // Each getString call below resolves against this context's configuration at call time, so
    // titles follow the language active when the list is built.
    val context = repository.context
    // Declared as java.util.ArrayList so it matches the return type exactly; Kotlin's ArrayList is
    // an alias for the same class.
    val featureItemList =
        java.util.ArrayList<Pair<GridMode, java.util.ArrayList<TorleLioLandingPageFeatureItemModel>>>()
    // Section at index 0 is a single APP_UPDATE card, whose title is a literal string rather than
    // a string resource, so it does not change with the locale.
    featureItemList.add(
        Pair(
            GridMode.SINGLE,
            arrayListOf(
                TorleLioLandingPageFeatureItemModel(
                    listKind = GridMode.SINGLE,
                    featureKindValue = FeatureKind.APP_UPDATE,
                    title = "AppUpdate",
                    featureImage = R.drawable.ic_torlelio_landing_page_community,
                    featureBackgroundImage = R.color.ic_torlelio_landing_page_block_item_bg
                )
            )
        )
    )
    // Every SINGLE section in this function wraps a one-element list, so the second value of its
    // Pair always has size one.
    featureItemList.add(
        Pair(
            GridMode.SINGLE,
            arrayListOf(
                TorleLioLandingPageFeatureItemModel(
                    listKind = GridMode.SINGLE,
                    featureKindValue = FeatureKind.GROUP_THERAPY,
                    title = context.getString(R.string.text_group_therapy),
                    featureImage = R.drawable.ic_landing_group_therapy,
                    featureBackgroundImage = R.color.ic_torlelio_landing_page_podcast_bg
                )
            )
        )
    )
    // GOAL_SETTING is the last fixed card before the random slot, which therefore always lands at
    // index 3 of the returned list.
    featureItemList.add(
        Pair(
            GridMode.SINGLE,
            arrayListOf(
                TorleLioLandingPageFeatureItemModel(
                    listKind = GridMode.SINGLE,
                    featureKindValue = FeatureKind.GOAL_SETTING,
                    title = context.getString(R.string.text_goal_setting),
                    featureImage = R.drawable.ic_new_persistance,
                    featureBackgroundImage = R.color.ic_persistence_bg
                )
            )
        )
    )
    // Randomly show either the coin giveaway card or the podcast card
    val value = IntRange(1, 2).random()
    // random() on an IntRange picks uniformly from both inclusive ends, so value is 1 or 2 and
    // each branch runs about half the time. For example, a draw of 2 skips this branch and adds
    // PODCAST instead. Either way exactly one card is added, so the section count stays at nine.
    if (value == 1) {
        // COIN_GIVEAWAY fills index 3 when the draw is 1.
        featureItemList.add(
            Pair(
                GridMode.SINGLE,
                arrayListOf(
                    TorleLioLandingPageFeatureItemModel(
                        listKind = GridMode.SINGLE,
                        featureKindValue = FeatureKind.COIN_GIVEAWAY,
                        title = context.getString(R.string.text_coin_give_away),
                        featureImage = R.drawable.ic_landing_coin_giveaway,
                        featureBackgroundImage = R.color.ic_landing_coin_giveaway_bg
                    )
                )
            )
        )
    } else {
        // PODCAST fills index 3 when the draw is 2, and shares its background color with the
        // GROUP_THERAPY card at index 1.
        featureItemList.add(
            Pair(
                GridMode.SINGLE,
                arrayListOf(
                    TorleLioLandingPageFeatureItemModel(
                        listKind = GridMode.SINGLE,
                        featureKindValue = FeatureKind.PODCAST,
                        title = context.getString(R.string.text_podcast),
                        featureImage = R.drawable.ic_torlelio_landing_page_podcast,
                        featureBackgroundImage = R.color.ic_torlelio_landing_page_podcast_bg
                    )
                )
            )
        )
    }

    // From here the order is fixed again: PORN_ADDICTION_TEST, TORLELIO_GOLD, COACHING and
    // COMMUNITY fill indices 4 through 7.
    featureItemList.add(
        Pair(
            GridMode.SINGLE,
            arrayListOf(
                TorleLioLandingPageFeatureItemModel(
                    listKind = GridMode.SINGLE,
                    featureKindValue = FeatureKind.PORN_ADDICTION_TEST,
                    title = context.getString(R.string.text_porn_addiction_test),
                    featureImage = R.drawable.ic_porn_addiction_test,
                    featureBackgroundImage = R.color.ic_porn_addiction_test_bg
                )
            )
        )
    )

    // TORLELIO_GOLD at index 5 uses its own drawable and background pair, like most single cards.
    featureItemList.add(
        Pair(
            GridMode.SINGLE,
            arrayListOf(
                TorleLioLandingPageFeatureItemModel(
                    listKind = GridMode.SINGLE,
                    featureKindValue = FeatureKind.TORLELIO_GOLD,
                    title = context.getString(R.string.text_torlelio_gold),
                    featureImage = R.drawable.ic_torlelio_landing_page_torlelio_gold,
                    featureBackgroundImage = R.color.ic_torlelio_landing_page_torlelio_gold_bg
                )
            )
        )
    )
    // COACHING at index 6 follows the same one-card SINGLE pattern; its title comes from a string
    // resource.
    featureItemList.add(
        Pair(
            GridMode.SINGLE,
            arrayListOf(
                TorleLioLandingPageFeatureItemModel(
                    listKind = GridMode.SINGLE,
                    featureKindValue = FeatureKind.COACHING,
                    title = context.getString(R.string.text_coaching),
                    featureImage = R.drawable.ic_torlelio_landing_page_coaching,
                    featureBackgroundImage = R.color.ic_torlelio_landing_page_coaching_bg
                )
            )
        )
    )
    // COMMUNITY shares its drawable with the APP_UPDATE card at index 0 but has its own background
    // color.
    featureItemList.add(
        Pair(
            GridMode.SINGLE,
            arrayListOf(
                TorleLioLandingPageFeatureItemModel(
                    listKind = GridMode.SINGLE,
                    featureKindValue = FeatureKind.COMMUNITY,
                    title = context.getString(R.string.text_community),
                    featureImage = R.drawable.ic_torlelio_landing_page_community,
                    featureBackgroundImage = R.color.ic_torlelio_landing_page_community_bg
                )
            )
        )
    )
    // The final section, at index 8, groups fourteen cards under TWO_GRID, and each card also
    // carries TWO_GRID as its listKind. Their list order runs from BLOCKING to COIN_DASHBOARD, so
    // inserting a card shifts every card after it. Several cards reuse colors from other features,
    // such as PAT_HISTORY taking the porn addiction test background.
    featureItemList.add(
        Pair(
            GridMode.TWO_GRID, arrayListOf(
                TorleLioLandingPageFeatureItemModel(listKind = GridMode.TWO_GRID, featureKindValue = FeatureKind.BLOCKING, title = context.getString(R.string.text_blocking), featureImage = R.drawable.ic_torlelio_landing_page_blocking, featureBackgroundImage = R.color.ic_torlelio_landing_page_blocking_bg),
                TorleLioLandingPageFeatureItemModel(listKind = GridMode.TWO_GRID, featureKindValue = FeatureKind.REBOOT_NOW, title = context.getString(R.string.text_reboot_now), featureImage = R.drawable.ic_torlelio_landing_page_reboot_now, featureBackgroundImage = R.color.ic_torlelio_landing_page_reboot_now_bg),
                TorleLioLandingPageFeatureItemModel(listKind = GridMode.TWO_GRID, featureKindValue = FeatureKind.LEARNING, title = context.getString(R.string.text_learning), featureImage = R.drawable.ic_torlelio_landing_page_learning, featureBackgroundImage = R.color.ic_torlelio_landing_page_learning_bg),
                TorleLioLandingPageFeatureItemModel(listKind = GridMode.TWO_GRID, featureKindValue = FeatureKind.PREMIUM, title = context.getString(R.string.text_premium), featureImage = R.drawable.ic_torlelio_landing_page_premium, featureBackgroundImage = R.color.ic_inspector_orange),
                TorleLioLandingPageFeatureItemModel(listKind = GridMode.TWO_GRID, featureKindValue = FeatureKind.BLOCK_ITEM, title = context.getString(R.string.text_block_item), featureImage = R.drawable.ic_torlelio_landing_page_block_item, featureBackgroundImage = R.color.ic_torlelio_landing_page_block_item_bg),
                TorleLioLandingPageFeatureItemModel(listKind = GridMode.TWO_GRID, featureKindValue = FeatureKind.ACTIVITY_SCHEDULING, title = context.getString(R.string.text_activity_scheduling), featureImage = R.drawable.ic_torlelio_landing_page_activity_scheduling, featureBackgroundImage = R.color.ic_torlelio_landing_page_activity_scheduling_bg),
                TorleLioLandingPageFeatureItemModel(listKind = GridMode.TWO_GRID, featureKindValue = FeatureKind.PAT_HISTORY, title = context.getString(R.string.text_pat_history), featureImage = R.drawable.ic_torlelio_landing_page_pat_history, featureBackgroundImage = R.color.ic_porn_addiction_test_bg),
                TorleLioLandingPageFeatureItemModel(listKind = GridMode.TWO_GRID, featureKindValue = FeatureKind.JOURNAL, title = context.getString(R.string.text_journal), featureImage = R.drawable.ic_torlelio_landing_page_journal, featureBackgroundImage = R.color.ic_torlelio_landing_page_journal_bg),
                TorleLioLandingPageFeatureItemModel(listKind = GridMode.TWO_GRID, featureKindValue = FeatureKind.STREAK, title = context.getString(R.string.text_streak), featureImage = R.drawable.ic_streak, featureBackgroundImage = R.color.ic_non_blue),
                TorleLioLandingPageFeatureItemModel(listKind = GridMode.TWO_GRID, featureKindValue = FeatureKind.BLOCK_ME, title = context.getString(R.string.text_block_me), featureImage = R.drawable.ic_torlelio_landing_page_block_me, featureBackgroundImage = R.color.ic_blackx_landing_page_block_me_bg),
                TorleLioLandingPageFeatureItemModel(listKind = GridMode.TWO_GRID, featureKindValue = FeatureKind.FAQ, title = context.getString(R.string.text_faq), featureImage = R.drawable.ic_blackx_landing_page_faq, featureBackgroundImage = R.color.ic_blackx_landing_page_faq_bg),
                TorleLioLandingPageFeatureItemModel(listKind = GridMode.TWO_GRID, featureKindValue = FeatureKind.SUPPORT, title = context.getString(R.string.text_support), featureImage = R.drawable.ic_torlelio_landing_page_support, featureBackgroundImage = R.color.ic_torlelio_landing_page_support_bg),
                TorleLioLandingPageFeatureItemModel(listKind = GridMode.TWO_GRID, featureKindValue = FeatureKind.SETTINGS, title = context.getString(R.string.text_settings), featureImage = R.drawable.ic_torlelio_landing_page_settings, featureBackgroundImage = R.color.ic_torlelio_landing_page_settings_bg),
                TorleLioLandingPageFeatureItemModel(listKind = GridMode.TWO_GRID, featureKindValue = FeatureKind.COIN_DASHBOARD, title = context.getString(R.string.text_coin_dashboard), featureImage = R.drawable.ic_torlelio_landing_page_coin_dashboard, featureBackgroundImage = R.color.ic_torlelio_landing_page_coin_dashboard_bg)
            )
        )
    )
    // The caller gets the mutable list itself; any changes it makes are not seen by later calls,
    // since each call builds a new list.
    return featureItemList
}

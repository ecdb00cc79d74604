/*
 * Builds rows for the premium user summary: a tag, spacers, five labelled data rows and an action
 * button, with values from shared preferences and PremiumBannerHelper. Only the DATA_ITEMS rows
 * survive the final filter, so the caller gets five label and value pairs in insertion order.
 */
package app.purchase

import app.blocker.prompts.CommonUtils
import app.premium.items.PremiumBannerHelper
import app.premium.items.PremiumItemType
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.features.newBottomNavMore.data.BoughtPremiumItemModel
import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageViewModel
import org.syretec.torlelio.model.SubscriptionStatusData
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

fun NewPurchasePremiumPageViewModel.fillBoughtPremiumListLambda(): List<BoughtPremiumItemModel> {

    val context = boughtPremiumDataRepository.context

    val list = ArrayList<BoughtPremiumItemModel>()

    // The tag, spacer and button rows are built but dropped by the filter at the end; their third
    // field holds strings such as visible or 16 rather than a data value.
    list.add(
        BoughtPremiumItemModel(
            PremiumItemType.PREMIUM_ICON_TAG, "", "visible"
        )
    )
    list.add(
        BoughtPremiumItemModel(
            PremiumItemType.SPACE_BETWEEN_VIEW, "", "16"
        )
    )
    // The block count is shown as the preference value's text form.
    list.add(
        BoughtPremiumItemModel(
            PremiumItemType.DATA_ITEMS,
            context.getString(R.string.premium_item_blocked_counter),
            TorleLioAppSharePref.BLOCK_COUNT.toString()
        )
    )
    list.add(
        BoughtPremiumItemModel(
            PremiumItemType.DATA_ITEMS,
            context.getString(R.string.premium_item_performance),
            PremiumBannerHelper.getLast15daysDiffFromPrevious()
        )
    )
    // Shows how many entries ARTICLE_READ_COUNT holds.
    list.add(
        BoughtPremiumItemModel(
            PremiumItemType.DATA_ITEMS,
            context.getString(R.string.premium_item_article_read_count),
            TorleLioAppSharePref.ARTICLE_READ_COUNT.size.toString()
        )
    )
    list.add(
        BoughtPremiumItemModel(
            PremiumItemType.DATA_ITEMS,
            context.getString(R.string.premium_item_current_expiry_date),
            PremiumBannerHelper.getRawLastDateOfPremium()
        )
    )
    list.add(
        BoughtPremiumItemModel(
            PremiumItemType.DATA_ITEMS,
            context.getString(R.string.current_plan),
            try {
                // A null parse result or null displayPlan gives an empty value; only a thrown
                // exception is logged and falls back to the regular premium label.
                CommonUtils.fromJson(
                    SubscriptionStatusData::class.java,
                    TorleLioAppSharePref.SUB_STATUS_DATA
                )?.displayPlan ?: ""
            } catch (ex: Exception) {
                AppLogger.logWarning(ex)
                context.getString(R.string.regular_premium_user)
            }
        )
    )
    list.add(
        BoughtPremiumItemModel(
            PremiumItemType.SPACE_BETWEEN_VIEW, "", "16"
        )
    )
    list.add(
        BoughtPremiumItemModel(
            PremiumItemType.ACTION_BUTTON,
            "",
            PremiumBannerHelper.getPremiumVisibility()
        )
    )

    // Leaves five rows in order: blocked counter, performance, article read count, expiry date and
    // current plan.
    return list.filter {
        it.viewType == PremiumItemType.DATA_ITEMS
    }

}

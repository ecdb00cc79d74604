package listutils

import app.blocker.prompts.CommonUtils
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import org.syretec.torlelio.model.SubscriptionStatusData
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/**
 * List helpers of the purchase code.
 */
object CollectionUtils {

    /** The first element, or null for a null or empty list. */
    @JvmStatic
    fun <T> firstOrNull(list: List<T>?): T? = list?.firstOrNull()

    /**
     * The plan of the list the user already bought (its plan id is the stored subscription's), or
     * null when none of them was bought.
     */
    @JvmStatic
    fun selectPlan(plans: List<NewPurchasePremiumPlanDataItem>): NewPurchasePremiumPlanDataItem? {
        val boughtPlanId = CommonUtils.fromJson(
            SubscriptionStatusData::class.java, TorleLioAppSharePref.SUB_STATUS_DATA
        )?.planId ?: return null
        return plans.firstOrNull { it.planId == boughtPlanId }
    }
}

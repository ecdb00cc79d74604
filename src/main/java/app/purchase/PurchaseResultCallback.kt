package app.purchase

import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

internal class PurchaseResultCallback(
    private val onResult: Function2<Boolean, String, Unit>?
) : Function1<Boolean?, Unit> {
    override fun invoke(isPurchased: Boolean?) {
        // A completed purchase no longer needs the stored anonymous purchase data
        if (isPurchased == true) {
            TorleLioAppSharePref.ANONYMOUS_LOGIN_PURCHASE_DATA = ""
        }
        // Null counts as not purchased; the plan name is passed even on failure.
        onResult?.invoke(isPurchased == true, TorleLioAppSharePref.GOOGLE_PURCHASED_PLAN_NAME)
    }
}

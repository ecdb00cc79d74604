/*
 * Asks the API for a Stripe customer portal for customerId. When the reply qualifies, its message
 * is saved in preferences as the portal URL, and an optional callback learns on the main thread
 * whether this worked.
 */
package belderel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import org.syretec.torlelio.model.CreateStripeCustomerPortalNewParam
import org.syretec.torlelio.model.SetGooglePurchaseCancelData
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

class CreateStripeCustomerPortal (
    private val customerId: String ,
    private val mTorlelioApiCalls: TorleLioApiCalls,
    private val callback: ((Boolean) -> Unit)? = null) {

    suspend fun invoke(){
        var isSuccess = false
        // An empty customerId skips the network call entirely, and the callback receives false.
        if(customerId.isNotEmpty()){
            try{
                val mReturn: SetGooglePurchaseCancelData? = mTorlelioApiCalls.getApiService()
                    .createStripeCustomerPortal(CreateStripeCustomerPortalNewParam(customerId = customerId))
                    .body()
                // Success needs a non-null body, status 200 and a non-empty message; the message
                // field is what gets stored as the portal URL.
                if(mReturn!=null &&
                    mReturn.status == 200 &&
                    !mReturn.message.isNullOrEmpty()){
                    TorleLioAppSharePref.CREATE_STRIPE_CUSTOMER_PORTAL_NEW_URL = mReturn.message
                    isSuccess = true
                }
            } catch (e : java.lang.Exception) {
                AppLogger.logError(e)
            }
        }
        // The callback runs after any logged exception as well, with false in that case.
        withContext(Dispatchers.Main) {
            callback?.invoke(isSuccess)
        }
    }
}

/*
 * Handles a successful RevenueCat login. When a signed-in user with an email exists, it sets that
 * user's email, chat username, push token and an app version attribute on the shared Purchases
 * instance. It then passes the customer info on; the created flag is only type-checked.
 */
package app.billing

import app.blocker.prompts.CommonUtils
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

class LoginSuccessHandler(
    private val callback: ((CustomerInfo?) -> Unit)?
) : (Any?, Any?) -> Unit {
    override fun invoke(customerInfo: Any?, created: Any?) {
        val info = customerInfo as CustomerInfo
        (created as Boolean)
        val firebaseUser = CommonUtils.getCurrentUser()
        val email = firebaseUser?.email
        // Subscriber attributes are only set for a signed-in user with an email
        if (!(email == null || email.length == 0)) {
            val user2 = CommonUtils.getCurrentUser()
            val userEmail = user2?.email!!
            val chatUsername = TorleLioAppSharePref.CHAT_USERNAME
            val purchases = Purchases.sharedInstance
            purchases.setEmail(userEmail)
            purchases.setDisplayName(chatUsername)
            purchases.setPushToken(TorleLioAppSharePref.MY_FCM_TOKEN)
            // The app_version attribute is a fixed string, not read from the build.
            purchases.setAttributes(mapOf("app_version" to "1.0.14"))
        }
        // The customer info is forwarded whether or not any attributes were set.
        callback?.invoke(info)
    }
}

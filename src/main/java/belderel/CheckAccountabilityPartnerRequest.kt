/*
 * Builds a partner-request payload from the signed-in user, the friend's email, the FCM token and
 * the premium flag. It sends the payload to checkAccountabilityPartnerRequest and hands the
 * response's status, data and message to an optional onResult on the main thread.
 */
package belderel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import org.syretec.torlelio.model.SendTorlelioGeneralEmailData
import org.syretec.torlelio.model.SetAccountabilityPartnerAndroidParam
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import app.blocker.prompts.CommonUtils

class CheckAccountabilityPartnerRequest(
    private val mTorlelioApiCalls: TorleLioApiCalls,
    private val friendEmail: String ,
    private val onResult: ((Int, String, String) -> Unit)? = null
){
    suspend fun invoke(){
        var mReturn : SendTorlelioGeneralEmailData? = null
        try{
            // The !! on the current user and its email throw a NullPointerException when either is
            // missing; the catch below logs it and onResult gets defaults. premiumStatus is
            // "inactive" whenever SUB_STATUS is false or null.
            val params = SetAccountabilityPartnerAndroidParam(
                userId = CommonUtils.getCurrentUser()!!.uid,
                uid = CommonUtils.getCurrentUser()!!.uid,
                userEmail = CommonUtils.getCurrentUser()!!.email!!,
                friendEmail = friendEmail ,
                fcmToken = CommonUtils.fcmToken,
                premiumStatus =  if(TorleLioAppSharePref.SUB_STATUS == true){
                    "active"
                }else {
                    "inactive"
                }
            )
            mReturn = mTorlelioApiCalls.getApiService()
                .checkAccountabilityPartnerRequest(params).body()
        } catch (e : java.lang.Exception) {
            AppLogger.logError(e)
        }
        withContext(Dispatchers.Main) {
            // If the call failed or returned no body, the defaults are status 400 with empty data
            // and message.
            onResult?.invoke(mReturn?.status?:400,
                mReturn?.data?:"" , mReturn?.message?:"")
        }
    }
}

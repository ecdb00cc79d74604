/*
 * Builds a partner access request from a numeric request type and a web-or-app string, then either
 * sends it to the accountability partner through the API or schedules it to run as a time-delay
 * session in 24 hours. The whole flow runs in the caller's scope on the IO dispatcher and ends by
 * passing a (title, description) pair to the caller's callback on Main. It reads the signed-in
 * user and stored settings through CommonUtils and TorleLioAppSharePref, and on a successful
 * partner send it adds the returned verification code to FRIEND_REQUEST_IDS. The time-delay path
 * calls scheduleTimeDelayAlarm, which first cancels any alarm with the same request code and then
 * sets a new one.
 */
package switchpage

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import belderel.TorleLioApiService
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.torlelioDisplayNotification.MyNotificationActionService
import org.syretec.torlelio.model.AccessCodeRequestDataModel
import org.syretec.torlelio.model.CreateTimeDelaySessionParam
import org.syretec.torlelio.model.CreateVerificationSessionAndroidParamsNew
import org.syretec.torlelio.model.SetAccountabilityPartnerAndroidResponse
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import org.joda.time.DateTime
import app.model.enums2.PartnerSentenceType
import network.ApiResponse
import splitties.init.appCtx
import timber.log.Timber
import app.blocker.prompts.CommonUtils

/**
 * Sends a protected change to the partner, or starts its time delay, and sets the time-delay alarm.
 */
object PartnerRequestLauncher {

    /**
     * Sends an access request either to the accountability partner or as a time-delay session,
     * then posts the resulting (title, description) pair to [successData] on the Main dispatcher.
     */
    fun launchPartnerRequest(
        viewModelScope: CoroutineScope,
        apRequestTypeIdentifiers: PartnerSentenceType,
        requestType: Int,
        requestEmail: String?,
        webOrAppOriginal: String = "",
        apiWithParamsCalls: TorleLioApiService,
        successData: (Pair<String, String>) -> Unit,
    ) {
        // Runs on IO so the network call and preference reads stay off the main thread; step 3
        // switches back to Main for the callback.
        viewModelScope.launch(Dispatchers.IO) {
            // Holds the same value as webOrAppOriginal, and the branches below use the two names
            // interchangeably.
            val webOrApp           = webOrAppOriginal
            // Default title; it is replaced by "type : email" only after a successful partner send
            // or a scheduled time delay.
            var buildText          = BlockerApplication.ContextHolder.getAppContext().getString(R.string.new_request_sent)
            // dialogDesc is both the requestSystem field sent in step 2 and the final description,
            // so whatever step 1 puts here is sent before being overwritten.
            var dialogDesc         = ""
            var sendReqTo          = ""
            var sendReqToEmail     = ""
            // Holds webOrApp with a branch-specific prefix removed, and is used only by the
            // blocker request types.
            var masterChangePassOs = ""
            var requestParam: String

            // ── 1. Build category/sendReqTo/param ─────────────────────────────────
            when (requestType) {
                // These types share the uninstall tag and send only the type number, with the
                // other three model fields empty.
                1, 2, 4, 6, 7, 9, 11, 12, 13, 14, 16, 19, 20 -> {
                    sendReqTo      = BlockerApplication.ContextHolder.getAppContext().getString(R.string.event_tag_uninstall_app)
                    sendReqToEmail = requestEmail ?: ""
                    requestParam   = Gson().toJson(AccessCodeRequestDataModel(requestType, "", "", ""))
                }

                // Password changes put webOrAppOriginal in the second model field.
                15 -> {
                    sendReqTo      = BlockerApplication.ContextHolder.getAppContext().getString(R.string.event_tag_change_password)
                    sendReqToEmail = requestEmail ?: ""
                    requestParam   = Gson().toJson(AccessCodeRequestDataModel(requestType, webOrAppOriginal, "", ""))
                }

                // String.replace removes every occurrence, so "6_abc" gives "abc" and "6_a6_b"
                // gives "ab"; without "6_" the value stays empty.
                1001, 1002, 1003 -> {
                    sendReqTo           = BlockerApplication.ContextHolder.getAppContext().getString(R.string.event_tag_create_new_blocker)
                    sendReqToEmail      = requestEmail ?: ""
                    dialogDesc          = webOrAppOriginal
                    masterChangePassOs  = if (webOrApp.contains("6_")) webOrApp.replace("6_", "") else ""
                    requestParam        = Gson().toJson(AccessCodeRequestDataModel(requestType, sendReqToEmail, webOrApp, masterChangePassOs))
                }

                // Strips "3_" the same way, so "3_x" gives "x"; the type number is written as the
                // literal 1004, which equals requestType in this branch.
                1004 -> {
                    sendReqTo         = BlockerApplication.ContextHolder.getAppContext().getString(R.string.event_tag_edit_blocker)
                    sendReqToEmail    = requestEmail ?: ""
                    dialogDesc        = webOrApp
                    masterChangePassOs =
                        if (webOrApp.contains("3_")) webOrApp.replace("3_", "") else ""
                    requestParam      = Gson().toJson(AccessCodeRequestDataModel(1004, sendReqToEmail, webOrAppOriginal, masterChangePassOs))
                }

                // The prefix is stripped without checking for it first, so a value without "7_" is
                // passed through whole.
                1005 -> {
                    sendReqTo      = BlockerApplication.ContextHolder.getAppContext().getString(R.string.event_tag_create_new_blocker)
                    sendReqToEmail = requestEmail ?: ""
                    dialogDesc     = BlockerApplication.ContextHolder.getAppContext().getString(R.string.delete_blocker)
                    masterChangePassOs = webOrAppOriginal.replace("7_", "")
                    requestParam   = Gson().toJson(AccessCodeRequestDataModel(1005, sendReqToEmail, webOrAppOriginal, masterChangePassOs))
                }

                // Puts webOrAppOriginal in both of the last two model fields.
                1006 -> {
                    sendReqTo      = BlockerApplication.ContextHolder.getAppContext().getString(R.string.title_blocker_chat)
                    sendReqToEmail = requestEmail ?: ""
                    dialogDesc     = webOrApp
                    requestParam   = Gson().toJson(AccessCodeRequestDataModel(1006, sendReqToEmail, webOrAppOriginal, webOrAppOriginal))
                }

                else -> {
                    // Unmatched types leave the tag, email and description empty, and step 2 still
                    // runs with these blank values.
                    requestParam = ""
                }
            }

            // ── 2. Validate user and partner settings, then send the request ─────
            run request@{
                // With no signed-in user nothing is sent; the title keeps its default and the
                // description becomes the permission message.
                if (CommonUtils.getCurrentUser() == null) {
                    dialogDesc = BlockerApplication.ContextHolder.getAppContext().getString(R.string.account_access_permission_required)
                    return@request
                }

                when (apRequestTypeIdentifiers) {
                    PartnerSentenceType.PARTNER_FRIEND -> {
                        // The stored partner email is Base64-decoded before it is checked, and a
                        // failed check sends nothing.
                        var friendEmail = TorleLioAppSharePref.FRIENDEMAIL_SECRET
                        friendEmail = CommonUtils.decodeBase64(friendEmail)
                        if (!CommonUtils.isValidEmail(friendEmail)) {
                            dialogDesc = BlockerApplication.ContextHolder.getAppContext().getString(R.string.set_accountability_partner_email)
                            return@request
                        }

                        // friendEmail is decoded again from the preference, and requestSystem
                        // receives the description set in step 1.
                        val blockerAccountabilityPartnerRequestModel = CreateVerificationSessionAndroidParamsNew(
                            userId      = (CommonUtils.getCurrentUser()!!.uid),
                            fcmToken    = CommonUtils.fcmToken,
                            userEmail   = CommonUtils.getCurrentUser()!!.email!!,
                            friendEmail = CommonUtils.decodeBase64(
                                TorleLioAppSharePref.FRIENDEMAIL_SECRET),
                            requestType = sendReqTo,
                            requestName     = sendReqToEmail,
                            requestSystem   = dialogDesc,
                            requestData     = requestParam,
                            premiumStatus   = if (TorleLioAppSharePref.SUB_STATUS) "active" else "inactive",
                        )

                        // Stays null when addRequest throws, so an exception ends up in the same
                        // failure message as a non-success status.
                        var setAccountabilityPartnerAndroidResponse: ApiResponse<SetAccountabilityPartnerAndroidResponse>? = null
                        try {
                            setAccountabilityPartnerAndroidResponse =
                                apiWithParamsCalls.addRequest(blockerAccountabilityPartnerRequestModel)
                        } catch (ex: Exception) {
                            // The exception is logged and swallowed, so the callback still runs.
                            Timber.e(ex)
                        }

                        val rsp = setAccountabilityPartnerAndroidResponse?.body
                        // Only the exact status "success" counts; a null body or any other status
                        // gives the generic error message.
                        if (rsp?.status == "success") {
                            // Adds an empty string when the response has no verification code.
                            TorleLioAppSharePref.FRIEND_REQUEST_IDS.add(
                                setAccountabilityPartnerAndroidResponse?.body?.data
                                    ?.verificationCode ?: ""
                            )
                            buildText  = "$sendReqTo : $sendReqToEmail"
                            // Fills the decoded partner email into the format string resource.
                            dialogDesc = String
                                .format(
                                    BlockerApplication.ContextHolder.getAppContext().getString(R.string.accountability_partner_email),
                                    CommonUtils
                                        .decodeBase64(TorleLioAppSharePref.FRIENDEMAIL_SECRET)
                                )
                        } else {
                            dialogDesc = BlockerApplication.ContextHolder.getAppContext().getString(R.string.something_went_wrong)
                        }
                    }

                    PartnerSentenceType.TIME_DELAY -> {
                        // An empty preference stops the flow before any alarm is scheduled.
                        if (TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE.isEmpty()) {
                            dialogDesc = BlockerApplication.ContextHolder.getAppContext().getString(R.string.please_set_your_email)
                            return@request
                        }

                        val blockerAccountabilityPartnerRequestModel = CreateTimeDelaySessionParam(
                            userId      = (CommonUtils.getCurrentUser()!!.uid),
                            userEmail   = CommonUtils.getCurrentUser()!!.email!!,
                            requestType = sendReqTo,
                            requestName = sendReqToEmail,
                            requestSystem = dialogDesc,
                            requestData = requestParam,
                        )

                        // Parses requestParam back to get actionIdentifier for use as the alarm
                        // request code, and falls back to 0 when the parse yields null.
                        val model  = CommonUtils.fromJson(
                            AccessCodeRequestDataModel::class.java, requestParam)
                        // Wall-clock milliseconds 24 hours from now; for example, a current time
                        // of T gives T + 86,400,000.
                        val timeInMillis = DateTime().plusHours(24).millis
                        // Because the request code is the action number, a second time-delay
                        // request of the same type replaces the first one's pending alarm instead
                        // of adding another.
                        scheduleTimeDelayAlarm(model?.actionIdentifier ?: 0,
                            CommonUtils.toJson(blockerAccountabilityPartnerRequestModel),
                            timeInMillis)

                        // No API call is made on this path; the session JSON travels in the alarm
                        // intent and is handled when the alarm fires.
                        buildText  = "$sendReqTo : $sendReqToEmail"
                        dialogDesc = BlockerApplication.ContextHolder.getAppContext().getString(R.string.time_delay_request)
                    }

                    else -> {
                        // Other sentence types send nothing and report an empty description.
                        dialogDesc = ""
                    }
                }
            }

            // ── 3. Post result back to Main thread ────────────────────────────────
            withContext(Dispatchers.Main) {
                // Runs exactly once on every path, because return@request only leaves the run
                // block and not the coroutine.
                successData.invoke(Pair(buildText, dialogDesc))
            }
        }
    }


    /**
     * Schedules the alarm that hands a time-delay session to MyNotificationActionService
     * at [triggerAtMillis].
     */
    fun scheduleTimeDelayAlarm(requestCode: Int, dataCreateTimeDelaySessionParam: String, triggerAtMillis: Long) {
        // The service receives the trigger time under "time" and the session JSON under "data".
        val intent = Intent(BlockerApplication.ContextHolder.getAppContext(), MyNotificationActionService::class.java)
        intent.action = MyNotificationActionService.timeDelayPartnerRequestAction
        intent.putExtra("time", triggerAtMillis)
        intent.putExtra("data", dataCreateTimeDelaySessionParam)
        // Matching requestCode, action and component yield the same PendingIntent, and
        // FLAG_UPDATE_CURRENT replaces its extras with the new ones; FLAG_IMMUTABLE stops
        // receivers from altering it.
        val pendingIntent = PendingIntent.getService(
            appCtx,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        (appCtx
            .getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pendingIntent)
        val every15min = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return
        // Logs the trigger time before the alarm is set.
        Timber.d("==>>setAlarm==$triggerAtMillis ")
        // The one-shot branch uses RTC_WAKEUP, so triggerAtMillis is read as wall-clock time,
        // matching DateTime().millis; setAndAllowWhileIdle lets the alarm fire in Doze, although
        // the system may defer it.
        if (every15min) {
            (appCtx
                .getSystemService(Context.ALARM_SERVICE) as AlarmManager)
                .setRepeating(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime(),
                    (15 * 60 * 1000).toLong(),
                    pendingIntent
                )
        } else {
            (appCtx
                .getSystemService(Context.ALARM_SERVICE) as AlarmManager)
                .setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
        }
    }
}

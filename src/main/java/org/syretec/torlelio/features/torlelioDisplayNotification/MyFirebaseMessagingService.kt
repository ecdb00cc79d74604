/*
 * Android delivers each push to onMessageReceived, which reads the payload's "flag" string and
 * routes it to a NotificationHelper call. Some flags also go to a private handler that updates
 * TorleLioAppSharePref request fields, calls processApproveRejectNotifications on the injected
 * client and posts a toast on the main thread. Flags 201 to 204 go through the companion
 * showNotification, which builds a verification notification whose open, approve and reject
 * actions target MyNotificationActionService. After routing, the same payload is copied into a
 * Bundle and handed to CleverTap in a separate try block, so a routing failure does not stop it.
 * onNewToken keeps the stored token and CleverTap's registration current.
 */
package org.syretec.torlelio.features.torlelioDisplayNotification

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import app.alerts.ActionsBuilder
import app.alerts.AlertingHighPriority
import app.alerts.BigTextConfigOne
import app.alerts.HeaderStyleOne
import app.alerts.MetaPendingIntentConfig
import app.alerts.NotificationHelper
import app.alerts.ShowToastFour
import app.alerts.ShowToastOne
import app.alerts.ShowToastThree
import app.alerts.ShowToastTwo
import app.blocker.prompts.CommonUtils
import app.torlelio.listeners.ResourceUtils
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.karn.notify.Notify
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import splitties.init.appCtx
import belderel.TorleLioApiCalls

/**
 * Receives FCM data messages, shows a notification chosen by the "flag" field, updates the stored
 * request state and syncs through TorleLioApiCalls. It also passes CleverTap payloads and token
 * updates to CleverTap.
 */
class MyFirebaseMessagingService : FirebaseMessagingService(), KoinComponent {

    /** Lazy Inject Helper Class */
    private val lazyClient by inject<TorleLioApiCalls>()

    // Returns the lazily injected client
    private fun getClientService(): TorleLioApiCalls {
        // The Koin lookup behind lazyClient runs on the first read, so the client is resolved only
        // when a flag that syncs is handled.
        return lazyClient
    }

    /**
     * Kept in the companion so it can be called without a service instance; in this class,
     * handleVerificationRequest is its caller.
     */
    companion object {

        // Reusable method to show a notification with actions
        fun showNotification(
            notificationData: Map<String, String>
        ) {

            val title = ResourceUtils.getResourceString(R.string.verification_request, "verification_request")

            // At most one of the four requestWork checks below can match, since each compares the
            // same value against a different string; a missing or unmatched requestWork leaves the
            // body empty. For example, requestWork "set_accountability_partner" with
            // requestedUserEmail "x" gives the set-partner string, a newline, then "(", the
            // requestedeamil string, " : x" and ")".
            val requestWork = notificationData["requestWork"] ?: ""
            var fulldescription = if (requestWork == "subscribe_to_torlelio_emails") {
                val subscribeWf = BlockerApplication.ContextHolder.getAppContext().getString(R.string.subscribe_wf)
                val requestedeamil = BlockerApplication.ContextHolder.getAppContext().getString(R.string.requestedeamil)
                val requestedUserEmail = notificationData["requestedUserEmail"] ?: ""
                "$subscribeWf\n(${requestedeamil} : ${requestedUserEmail})"
            } else {
                ""
            }

            val requestWork2 = notificationData["requestWork"] ?: ""
            if (requestWork2 == "remove_accountability_partner") {
                val removeAccountabilityPartner =
                    BlockerApplication.ContextHolder.getAppContext().getString(R.string.remove_accountability_partner)
                val requestedeamil = BlockerApplication.ContextHolder.getAppContext().getString(R.string.requestedeamil)
                val requestedUserEmail = notificationData["requestedUserEmail"] ?: ""
                fulldescription = "$removeAccountabilityPartner\n(${requestedeamil} : ${requestedUserEmail})"
            }

            val requestWork3 = notificationData["requestWork"] ?: ""
            if (requestWork3 == "set_accountability_partner") {
                val setAccountabilityPartner =
                    BlockerApplication.ContextHolder.getAppContext().getString(R.string.set_accountability_partner)
                val requestedeamil = BlockerApplication.ContextHolder.getAppContext().getString(R.string.requestedeamil)
                val requestedUserEmail = notificationData["requestedUserEmail"] ?: ""
                fulldescription = "$setAccountabilityPartner\n(${requestedeamil} : ${requestedUserEmail})"
            }

            val requestWork4 = notificationData["requestWork"] ?: ""
            // Unlike the other cases, this one shows the request's type, system and name joined by
            // " : ", and each part is empty when its key is absent from the payload.
            if (requestWork4 == "verification_session_for_request") {
                val requestType = notificationData["requestType"] ?: ""
                val requestSystem = notificationData["requestSystem"] ?: ""
                val requestName = notificationData["requestName"] ?: ""
                val requestedeamil = BlockerApplication.ContextHolder.getAppContext().getString(R.string.requestedeamil)
                val requestedUserEmail = notificationData["requestedUserEmail"] ?: ""
                fulldescription = "$requestType : $requestSystem : $requestName\n(${requestedeamil} : ${requestedUserEmail})"
            }

            val largeIconResId = R.mipmap.ic_launcher

            // Decode the drawable to a bitmap
            val largeIconBitmap =
                NotificationHelper.loadScaledIconBitmap(largeIconResId)

            // This one action string supplies the channel ID, the notification ID and the request
            // code for all three PendingIntents.
            val actionName = MyNotificationActionService.accountabilityVerificationOpenAction

            // Intent to navigate
            val openIntentService = Intent(
                BlockerApplication.ContextHolder.getAppContext(),
                MyNotificationActionService::class.java
            ).apply {
                action = actionName
                // The notificationId extra equals the ID passed to show at the end, so the service
                // receives the ID of the notification that was tapped.
                putExtra("notificationId", actionName.hashCode())
                // A missing verificationCode is sent as an empty string rather than left out of
                // the extras.
                putExtra("verificationId", notificationData["verificationCode"] ?: "")
            }
            // All three PendingIntents share one request code, but they carry different actions,
            // and Android compares actions when matching PendingIntents, so they stay distinct.
            // FLAG_UPDATE_CURRENT makes a later request with the same action overwrite the earlier
            // extras, such as verificationId.
            val openPendingIntentService = PendingIntent.getService(
                appCtx,
                actionName.hashCode(),
                openIntentService,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // Intent to approve
            val approveIntentService = Intent(
                BlockerApplication.ContextHolder.getAppContext(),
                MyNotificationActionService::class.java
            ).apply {
                // The approve intent still carries the open action's hash as notificationId, so
                // all three intents refer to the same posted notification.
                action = MyNotificationActionService.accountabilityVerificationApproveAction
                putExtra("notificationId", actionName.hashCode())
                putExtra("verificationId", notificationData["verificationCode"] ?: "")
            }
            val approvePendingIntentService = PendingIntent.getService(
                appCtx,
                actionName.hashCode(),
                approveIntentService,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // Intent to reject
            val rejectIntentService = Intent(
                BlockerApplication.ContextHolder.getAppContext(),
                MyNotificationActionService::class.java
            ).apply {
                // The reject intent is built in the same way as approve, and only its action
                // differs.
                action = MyNotificationActionService.accountabilityVerificationRejectAction
                putExtra("notificationId", actionName.hashCode())
                putExtra("verificationId", notificationData["verificationCode"] ?: "")
            }
            val rejectPendingIntentService = PendingIntent.getService(
                appCtx,
                actionName.hashCode(),
                rejectIntentService,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // Settings are applied to the Notify builder in order, and nothing is posted until
            // show is called as the last step.
            Notify.with(BlockerApplication.ContextHolder.getAppContext()).apply {

                // Big text with large icon
                asBigText(
                    BigTextConfigOne(
                        title = title,
                        text = fulldescription,
                        largeIcon = largeIconBitmap,
                    )
                )

                // Header
                header(HeaderStyleOne)

                // Tap to open
                meta(MetaPendingIntentConfig(openPendingIntentService))

                // Add custom notification channel
                alerting(actionName, AlertingHighPriority())

                // Action callbacks
                // The builder fills the action list in place.
                actions(
                    ActionsBuilder(
                        approvePendingIntentService,
                        notificationData,
                        rejectPendingIntentService
                    )
                )

                // Finally show notification with the action's hash as its ID
                show(actionName.hashCode())
            }
        }

    }

    /** in this method we received all data request and use [AppLogger] to log all information*/
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        AppLogger.log("onMessageReceived: ==>>")
        // title and description only feed the log lines below, and routing depends on flag alone.
        var title = ""
        var description = ""
        var flag = ""
        var data: Map<String, String>
        try {
            data = remoteMessage.data
            // When the payload has no title, R.string.px is used instead.
            title = data["title"] ?: BlockerApplication.ContextHolder.getAppContext().getString(R.string.px)
            // A missing flag becomes an empty string, which matches no branch and ends in the else
            // log.
            flag = data["flag"] ?: ""
            description = data["description"] ?: ""

            AppLogger.log("onMessageReceived: **==>>title==>> $title")
            AppLogger.log("onMessageReceived: **==>>description==>> $description")
            AppLogger.log("onMessageReceived: **==>>flag==>> $flag")
            AppLogger.log("onMessageReceived: **==>>data==>> $data")

            // Flags are compared as exact strings, so "015" or " 15" would not match "15" and
            // would fall to else.
            when (flag) {
                "2" -> {
                    NotificationHelper.showActionNotification(
                        actionName = MyNotificationActionService.premiumActiveSwitchOffAction,
                        notificationData = data,
                    )
                }

                "1" -> {
                    NotificationHelper.showActionNotification(
                        actionName = MyNotificationActionService.referralInstallNotifyAction,
                        notificationData = data,
                    )
                }

                "9" -> {
                    NotificationHelper.showActionNotification(
                        actionName = MyNotificationActionService.flagNineAction,
                        notificationData = data,
                    )
                }

                "15" -> {
                    NotificationHelper.showActionNotification(
                        actionName = MyNotificationActionService.accessCodeRequestAction,
                        notificationData = data,
                    )
                    // Flags 15 and 16 take the same two steps: they show the access-code
                    // notification, then sync.
                    getClientService().processApproveRejectNotifications()
                }

                "16" -> {
                    NotificationHelper.showActionNotification(
                        actionName = MyNotificationActionService.accessCodeRequestAction,
                        notificationData = data,
                    )
                    getClientService().processApproveRejectNotifications()
                }

                "17" -> {
                    handleFriendEmailRequest(data)
                }

                "18" -> {
                    handleRejectRequest(data)
                }

                "19" -> {
                    handleUnsubscribe(data)
                }

                "20" -> {
                    NotificationHelper.showActionNotification(
                        actionName = MyNotificationActionService.accessCodeRequestAction,
                        notificationData = data,
                    )
                    // The secret is cleared before the sync runs, and if either step throws, the
                    // error is only logged.
                    try {
                        TorleLioAppSharePref.FRIENDEMAIL_SECRET = ""
                        getClientService().processApproveRejectNotifications()
                    } catch (e: Exception) {
                        AppLogger.logError(e)
                    }
                    // This line sits outside the try, so status 2 is stored even when the sync
                    // fails.
                    TorleLioAppSharePref.AC_CHANAGE_REQUEST_STATUS = 2
                }

                "21" -> {
                    NotificationHelper.showActionNotification(
                        actionName = MyNotificationActionService.accessCodeRequestAction,
                        notificationData = data,
                    )
                    // Status 3 is stored before the toast is posted. The toast is handed to the
                    // main looper because FCM calls onMessageReceived off the main thread.
                    TorleLioAppSharePref.AC_CHANAGE_REQUEST_STATUS = 3
                    try {
                        android.os.Handler(android.os.Looper.getMainLooper()).post(
                            ShowToastOne()
                        )

                    } catch (e: Exception) {
                        AppLogger.logError(e)
                    }
                }

                "201", "202", "203", "204" -> {
                    // All four verification flags share one handler. The flag value is not used
                    // further, so the notification text depends only on requestWork.
                    handleVerificationRequest(data)
                }

                "44" -> {
                    // Flags 44 and 48 both show the goal-setting-running notification.
                    NotificationHelper.showNotification(
                        actionName = MyNotificationActionService.goalSettingRunningAction,
                        notificationData = data,
                    )
                }

                "45" -> {

                    NotificationHelper.showNotification(
                        actionName = MyNotificationActionService.goalSettingSuccessAction,
                        notificationData = data
                    )

                }

                "46" -> {
                    NotificationHelper.showNotification(
                        actionName = MyNotificationActionService.goalSettingFailAction,
                        notificationData = data,
                    )

                }

                "48" -> {
                    NotificationHelper.showNotification(
                        actionName = MyNotificationActionService.goalSettingRunningAction,
                        notificationData = data,
                    )

                }

                else -> {
                    AppLogger.log("else==>>")
                }
            }
        } catch (e: Exception) {
            // Any exception while reading or routing is logged, and execution continues to the
            // CleverTap step.
            AppLogger.logError(e)
        }
        try {
            if (remoteMessage.data != null && !remoteMessage.data.isEmpty()) {
                // Every payload entry is copied as a string extra. CleverTap decides from these
                // extras whether the push came from it, and only then builds and posts its own
                // notification.
                val extras = Bundle()
                for (entry in remoteMessage.data.entries) {
                    extras.putString(entry.key, entry.value)
                }
                AppLogger.log("==>>CleverTapAPI == onReceived Called")
                if (CleverTapAPI.getNotificationInfo(extras).fromCleverTap) {
                    CleverTapAPI.createNotification(BlockerApplication.ContextHolder.getAppContext(), extras)
                }
            }
        } catch (e: Exception) {
            // A CleverTap failure is logged as text and is not rethrown.
            AppLogger.log("CleverTapAPI==>>Error parsing FCM message==>>$e")
        }
    }

    private fun handleVerificationRequest(notificationData: Map<String, String>) {
        // The full payload is passed unchanged to the companion builder.
        showNotification(
            notificationData = notificationData
        )
    }

    private fun handleUnsubscribe(notificationData: Map<String, String>) {
        NotificationHelper.showActionNotification(
            actionName = MyNotificationActionService.accessCodeRequestAction,
            notificationData = notificationData,
        )
        try {
            // The flag is reset before the sync. If the sync throws, the toast is skipped, because
            // it is posted inside the same outer try.
            TorleLioAppSharePref.IS_FRIENDEMAIL_UNSUBSCRIBE = false
            getClientService().processApproveRejectNotifications()
            try {
                android.os.Handler(android.os.Looper.getMainLooper()).post(
                    ShowToastTwo()
                )
            } catch (e: Exception) {
                AppLogger.logError(e)
            }
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
    }

    /** Use this method to send FirendEmail field request from server */
    private fun handleFriendEmailRequest(notificationData: Map<String, String>) {
        NotificationHelper.showActionNotification(
            actionName = MyNotificationActionService.accessCodeRequestAction,
            notificationData = notificationData,
        )
        try {
            // Only a payload with an "email" key changes state. Without that key, the notification
            // and the toast still appear, but nothing is stored or synced.
            val friendEmail = notificationData["email"]
            if (friendEmail != null) {
                AppLogger.log("data[email]==>>$friendEmail")

                TorleLioAppSharePref.AC_CHANAGE_REQUEST_STATUS = 0
                // The status is reset to 0 first, and then the email is stored Base64-encoded
                // through CommonUtils before the sync.
                TorleLioAppSharePref.FRIENDEMAIL_SECRET =CommonUtils.encodeBase64(friendEmail)

                getClientService().processApproveRejectNotifications()
            }
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
        // This runs in its own try, so the toast is posted even when storing or syncing failed.
        try {
            android.os.Handler(android.os.Looper.getMainLooper()).post(
                ShowToastThree()
            )
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
    }

    /** Use this method to send Reject Request from server */
    private fun handleRejectRequest(notificationData: Map<String, String>) {
        NotificationHelper.showActionNotification(
            actionName = MyNotificationActionService.accessCodeRequestAction,
            notificationData = notificationData,
        )

        try {
            // Status 3 is the same value that flag 21 stores, but here a sync follows it, and a
            // sync failure skips the toast.
            TorleLioAppSharePref.AC_CHANAGE_REQUEST_STATUS = 3

            getClientService().processApproveRejectNotifications()

            try {
                android.os.Handler(android.os.Looper.getMainLooper()).post(
                    ShowToastFour()
                )
            } catch (e: Exception) {
                AppLogger.logError(e)
            }
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
    }

    override fun onNewToken(s: String) {
        super.onNewToken(s)
        if (s != null) {
            // The token is saved locally before CleverTap is called, so the stored copy is updated
            // even when no CleverTap instance exists.
            TorleLioAppSharePref.MY_FCM_TOKEN = s
        }

        // getDefaultInstance may return null, and in that case the push is skipped; passing true
        // tells CleverTap to register this token rather than unregister it.
        val instance = CleverTapAPI.getDefaultInstance(this)
        if (instance != null) {
            instance.pushFcmRegistrationId(s, true)
        }
    }
}

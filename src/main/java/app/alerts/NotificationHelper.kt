/*
 * Builds and posts system notifications from an action string and a map of payload values, using
 * the Notify builder library. Both entry points choose a title, text, large icon and click target
 * by comparing the action against constants on MyNotificationActionService. Each wraps its click
 * Intent in an immutable PendingIntent whose request code is the action's hash, then shows the
 * notification under that same number. loadScaledIconBitmap supplies the 200x200 large icons for
 * both, and getBitmapFromDrawable renders a drawable at its own size. The object has no fields;
 * the only state written is a shared-preference timestamp in the streak branch of
 * showActionNotification.
 */
package app.alerts

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import io.karn.notify.Notify
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.database.base.AppDatabase
import org.syretec.torlelio.database.pelmeRaInfo.PelmeRaInfo
import org.syretec.torlelio.features.torlelioDisplayNotification.MyNotificationActionService
import org.syretec.torlelio.features.splashScreenPage.SplashScreenActivity
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import splitties.init.appCtx
import androidx.core.content.ContextCompat
import org.joda.time.DateTime

/**
 * Every method fetches BlockerApplication's context on each call, so the application object must
 * be initialised before any of them runs.
 */
object NotificationHelper {
/**
 * Builds defaults first: the map title or a string resource, the map description or empty, the app
 * icon, and an Intent that opens SplashScreenActivity. Each matching action branch then swaps in
 * its own icon and an Intent aimed at MyNotificationActionService that carries the action and a
 * notificationId. A null actionName matches no branch and keeps the splash default. Map values are
 * read with `as String`, so a non-String value under any key that is read throws
 * ClassCastException.
 */
fun showNotification(actionName: String?, notificationData: Map<String, Any>) {
    val actionIdetifier = actionName
    val notificationParam = notificationData
    val action = actionIdetifier ?: ""
    // A null action becomes "" and hashes to 0. The same action string always gives the same code,
    // and that code is also the notification id passed to builder.show, so a later notification
    // for the same action reuses the id of the earlier one.
    val requestCode = action.hashCode()
    var intent: Intent
    val notificationSubHeading = MyNotificationActionService.notificationLabelOne
    var notificationHeading: String
    // The map holds Any, so the presence check comes before the cast; a missing title falls back
    // to the string resource rather than to an empty heading.
    if (notificationParam["title"] != null) {
        notificationHeading = notificationParam["title"] as String
    } else {
        notificationHeading = BlockerApplication.getAppContext().getString(R.string.torlelio_start_block_system)
    }
    var notificationSubTitle: String
    if (notificationParam["description"] != null) {
        notificationSubTitle = notificationParam["description"] as String
    } else {
        notificationSubTitle = ""
    }
    // May be null if scaling fails inside loadScaledIconBitmap; a null value is passed on as
    // largeIcon unchanged.
    var mediumImage: Bitmap? = loadScaledIconBitmap(R.drawable.app_system_icon)
    val appContext = BlockerApplication.getAppContext()
    // This is the click target whenever no branch below replaces it, and the else arm of the
    // PendingIntent `when` detects that case by its component.
    intent = Intent(appContext, SplashScreenActivity::class.java)
    // NEW_TASK is needed because the activity is started from the application context rather than
    // from an activity; CLEAR_TASK discards any existing task, so the splash screen starts a fresh
    // stack.
    intent.flags = (
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            )


    // Each branch below replaces the splash Intent with an explicit Intent for
    // MyNotificationActionService. The Intent's action is set to the action name, which tells the
    // service which notification was tapped.
    if (actionIdetifier == MyNotificationActionService.userSatisfactionAction) {
        // intent for notification on click
        val appContext = BlockerApplication.getAppContext()
        intent = Intent(appContext, MyNotificationActionService::class.java)
        intent.action = actionIdetifier
        // The extra equals requestCode, the same number later passed to builder.show as the
        // notification id.
        intent.putExtra("notificationId", requestCode)
    }
    else if (actionIdetifier == MyNotificationActionService.otoChatMessageReceiveAction) {


        // For chat messages the sender name replaces any map title and the message content
        // replaces any description; both become "" when the keys are missing.
        notificationHeading = if (notificationParam["senderUserName"] != null) {
            notificationParam["senderUserName"] as String
        } else {
            ""
        }
        notificationSubTitle = if (notificationParam["messageContent"] != null) {
            notificationParam["messageContent"] as String
        } else {
            ""
        }

        // The chat branch uses its own icon in place of the app icon chosen above.
        mediumImage = loadScaledIconBitmap(R.drawable.chat_message_icon)


        // intent for notification on click
        val appContext = BlockerApplication.getAppContext()
        intent = Intent(appContext, MyNotificationActionService::class.java)
        intent.action = actionIdetifier
        // Extras always hold a String, never null: missing keys are stored as "".
        intent.putExtra("senderUid", if (notificationParam["senderUid"] != null) {
            notificationParam["senderUid"] as String
        } else {
            ""

        })
        intent.putExtra("senderUserName", if (notificationParam["senderUserName"] != null) {
            notificationParam["senderUserName"] as String
        } else {
            ""
        })
        intent.putExtra("notificationId", requestCode)
    }
    else if ( actionIdetifier == MyNotificationActionService.feedFollowingUserPostedAction  ||
        actionIdetifier ==  MyNotificationActionService.feedFollowYouAction  ||
        actionIdetifier ==  MyNotificationActionService.userFeedPostLikedAction  ||
        actionIdetifier ==  MyNotificationActionService.feedCommentLikedAction  ||
        actionIdetifier ==  MyNotificationActionService.feedPostTagInCommentAction) {

        // These five feed-related actions share one icon and one Intent shape carrying only postId
        // and notificationId.
        mediumImage = loadScaledIconBitmap(R.drawable.torlelio_post_notification_icon)

        // intent for notification on click
        val appContext = BlockerApplication.getAppContext()
        intent = Intent(appContext, MyNotificationActionService::class.java)
        intent.action = actionIdetifier
        intent.putExtra("postId", if (notificationParam["postId"] != null) {
            notificationParam["postId"] as String
        } else {
            ""

        })
        intent.putExtra("notificationId", requestCode)
    }
    else if ( actionIdetifier ==  MyNotificationActionService.onlineConsultationRatingAction ||
        actionIdetifier ==  MyNotificationActionService.onlineConsultationMissAction) {

        // Both consultation actions carry slotId and postId, each defaulting to "" when absent
        // from the map.
        mediumImage = loadScaledIconBitmap(R.drawable.torlelio_online_Consultation_notification_icon)

        // intent for notification on click
        val appContext = BlockerApplication.getAppContext()
        intent = Intent(appContext, MyNotificationActionService::class.java)
        intent.action = actionIdetifier
        intent.putExtra("slotId", if (notificationParam["slotId"] != null) {
            notificationParam["slotId"] as String
        } else {
            ""

        })
        intent.putExtra("postId", if (notificationParam["postId"] != null) {
            notificationParam["postId"] as String
        } else {
            ""

        })
        intent.putExtra("notificationId", requestCode)
    }

    else if ( actionIdetifier ==  MyNotificationActionService.newUserFirstPostCoinAction ||
        actionIdetifier ==  MyNotificationActionService.referralAlreadyExistAction) {
        // Both coin actions get the coin icon and an Intent with only the action and
        // notificationId; title and text stay as the defaults.
        mediumImage = loadScaledIconBitmap(R.drawable.coin_notification_icon)

        // intent for notification on click
        val appContext = BlockerApplication.getAppContext()
        intent = Intent(appContext, MyNotificationActionService::class.java)
        intent.action = actionIdetifier
        intent.putExtra("notificationId", requestCode)
    }
    else  if (actionIdetifier == MyNotificationActionService.onlineConsultationFileUploadAction){

        // File-upload notifications reuse the consultation icon but carry only postId alongside
        // notificationId; the order in which the extras are added has no effect.
        mediumImage = loadScaledIconBitmap(R.drawable.torlelio_online_Consultation_notification_icon)

        // intent for notification on click
        val appContext = BlockerApplication.getAppContext()
        intent = Intent(appContext, MyNotificationActionService::class.java)
        intent.action = actionIdetifier
        intent.putExtra("notificationId", requestCode)
        intent.putExtra("postId", if (notificationParam["postId"] != null) {
            notificationParam["postId"] as String
        } else {
            ""
        })
    }
    else  if (actionIdetifier == MyNotificationActionService.instaCoinGiveAwayAction){

        // Same Intent shape as the coin branch, differing only in the icon.
        mediumImage = loadScaledIconBitmap(R.drawable.coin_giveaway_notification_icon)

        // intent for notification on click
        val appContext = BlockerApplication.getAppContext()
        intent = Intent(appContext, MyNotificationActionService::class.java)
        intent.action = actionIdetifier
        intent.putExtra("notificationId", requestCode)
    }
    else if (actionIdetifier == MyNotificationActionService.goalSettingRunningAction
        || actionIdetifier == MyNotificationActionService.goalSettingSuccessAction
        || actionIdetifier == MyNotificationActionService.goalSettingFailAction){

        // All three goal-setting actions share the system info icon and keep the default title and
        // text.
        mediumImage = loadScaledIconBitmap(R.drawable.system_info_icon)

        // intent for notification on click
        val appContext = BlockerApplication.getAppContext()
        intent = Intent(appContext, MyNotificationActionService::class.java)
        intent.action = actionIdetifier
        intent.putExtra("notificationId", requestCode)
    }

    else  if (actionIdetifier == MyNotificationActionService.activitySchedulingAction){

        // Scheduling notifications take the event icon; title and text come from the map or its
        // fallbacks.
        mediumImage = loadScaledIconBitmap(R.drawable.event_notification_icon)

        // intent for notification on click
        val appContext = BlockerApplication.getAppContext()
        intent = Intent(appContext, MyNotificationActionService::class.java)
        intent.action = actionIdetifier
        intent.putExtra("notificationId", requestCode)
    }


    // notification action
    val pendingActionIntent: PendingIntent = when {

        // The first four cases build the same getService call that the else arm would build for
        // them, since their Intents already target the service. FLAG_IMMUTABLE provides the
        // mutability flag that Android 12 and later require. FLAG_UPDATE_CURRENT replaces the
        // extras of any PendingIntent already registered under the same request code.
        actionIdetifier ==  MyNotificationActionService.referralAlreadyExistAction -> {
            PendingIntent.getService(
                appCtx, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }


        actionIdetifier ==  MyNotificationActionService.newUserFirstPostCoinAction -> {
            PendingIntent.getService(
                appCtx, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        actionIdetifier == MyNotificationActionService.onlineConsultationFileUploadAction  -> {
            PendingIntent.getService(
                appCtx, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        actionIdetifier == MyNotificationActionService.otoChatMessageReceiveAction  -> {

            PendingIntent.getService(
                appCtx, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
        else -> {
            // Intent(context, Class) sets the component, so a class name still equal to
            // SplashScreenActivity means no branch replaced the Intent. That case needs
            // getActivity; every branch Intent targets the service and needs getService.
            if (intent.component?.className == SplashScreenActivity::class.java.name) PendingIntent.getActivity(
                appCtx, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            ) else PendingIntent.getService(
                appCtx, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }

    // Big-text style shows the full subtitle when expanded. The header adds a timestamp, and meta
    // attaches the PendingIntent as the tap action.
    val builder = Notify.with(
        BlockerApplication.getAppContext()
    ).asBigText {
        title = notificationHeading
        text = notificationSubTitle
        largeIcon = mediumImage
    }.header {
        showTimestamp = true
    }.meta {
        clickIntent = pendingActionIntent
    }.alerting(actionIdetifier ?: "application_notification") {
        channelImportance = Notify.IMPORTANCE_LOW
    }.stackable {
        // Notifications sharing this key stack together. The summary reuses the current subtitle
        // and heading, and tapping it fires the same PendingIntent.
        key = actionIdetifier
        summaryContent = notificationSubTitle
        clickIntent = pendingActionIntent
        summaryTitle = { notificationHeading }
    }

    // Posting under requestCode means a second notification for the same action is shown with the
    // id already used by the first.
    builder.show(requestCode)
}




/**
 * Unlike showNotification, the click Intent always targets MyNotificationActionService and always
 * carries videoId, type and contentUrl extras, which are "" when absent. Branches change only the
 * channel labels, the title, the description and, for access codes, the icon. Nothing is posted
 * when the final description is empty, which happens when the map has no description and the
 * matched branch sets none.
 */
@SuppressLint("MissingPermission")
// paramter
//actionIdetifier is action that what are you going to notification open
// title display on notification
// description display on notification
fun showActionNotification(actionName: String, notificationData: Map<String, Any>) {
    val actionIdetifier = actionName
    val notificationParam = notificationData
    // actionName is non-null here, so unlike showNotification the code always derives from a real
    // action; it serves as both the PendingIntent request code and the notification id.
    val requestCode = actionIdetifier.hashCode()
    var intent: Intent
    // These two labels become channelName and channelDescription for the alerting channel. Each
    // branch overwrites them as a pair: Two/Eight, Three/Nine, Four/Ten, Five/Eleven or
    // Six/Twelve. This default pair applies to any action no branch matches.
    var notificationSubHeading = MyNotificationActionService.notificationLabelSix
    var notificationLightColor = MyNotificationActionService.notificationLabelTwelve
    var notificationTitle: String
    if (notificationParam["title"] != null) {
        notificationTitle = notificationParam["title"] as String
    } else {
        notificationTitle = BlockerApplication.getAppContext().getString(R.string.torlelio_start_block_system)
    }
    var notificationDesc: String
    if (notificationParam["description"] != null) {
        notificationDesc = notificationParam["description"] as String
    } else {
        notificationDesc = ""
    }



    // Only the access-code branch replaces this icon; every other action shows the app icon.
    var mediumImage: Bitmap? = loadScaledIconBitmap(R.drawable.app_system_icon)

    val appContext = BlockerApplication.getAppContext()
    // The Intent and all its extras are fixed before the branches run, so branch-specific text
    // never reaches the Intent.
    intent = Intent(appContext, MyNotificationActionService::class.java)
    intent.action = actionIdetifier
    intent.putExtra("notificationId", requestCode)
    intent.putExtra("videoId", if (notificationParam["videoId"] != null) {
        notificationParam["videoId"] as String
    } else {
        ""
    })
    intent.putExtra("type", if (notificationParam["type"] != null) {
        notificationParam["type"] as String
    } else {
        ""
    })
    intent.putExtra("contentUrl", if (notificationParam["contentUrl"] != null) {
        notificationParam["contentUrl"] as String
    } else {
        ""
    })


    // Branches that set both title and description ignore any text sent in the map.
    if (actionIdetifier == MyNotificationActionService.oneDayPremiumAction){
        notificationSubHeading = MyNotificationActionService.notificationLabelSix
        notificationLightColor = MyNotificationActionService.notificationLabelTwelve
        notificationTitle = BlockerApplication.getAppContext().getString(R.string.torlelio_one_day_premium_title)
        notificationDesc = BlockerApplication.getAppContext().getString(R.string.torlelio_one_day_premium_desc)
    }else if (actionIdetifier == MyNotificationActionService.turnOnUnsupportedBrowser){
        notificationSubHeading =  MyNotificationActionService.notificationLabelFive
        notificationLightColor = MyNotificationActionService.notificationLabelEleven

        notificationTitle = BlockerApplication.getAppContext().getString(R.string.turn_on_unsupported_browser_title)
        notificationDesc = BlockerApplication.getAppContext().getString(R.string.turn_on_unsupported_browser_desc)

    }else if (actionIdetifier == MyNotificationActionService.enableVpnAfterPremiumPurchase){
        notificationSubHeading = MyNotificationActionService.notificationLabelSix
        notificationLightColor = MyNotificationActionService.notificationLabelTwelve
        notificationTitle = BlockerApplication.getAppContext().getString(R.string.enable_vpn_after_premium_purchase_title)
        notificationDesc = BlockerApplication.getAppContext().getString(R.string.enable_vpn_after_premium_purchase_desc)
    }
    else if (actionIdetifier == MyNotificationActionService.newCourseListAction){
        notificationSubHeading = MyNotificationActionService.notificationLabelThree
        notificationLightColor = MyNotificationActionService.notificationLabelNine
        notificationDesc = BlockerApplication.getAppContext().getString(R.string.new_torlelio_course_list)
    }else if (actionIdetifier == MyNotificationActionService.premiumActiveSwitchOffAction){
        notificationSubHeading =  MyNotificationActionService.notificationLabelFive
        notificationLightColor = MyNotificationActionService.notificationLabelEleven
    }
    else if (actionIdetifier == MyNotificationActionService.referralInstallNotifyAction){
        notificationSubHeading =  MyNotificationActionService.notificationLabelFive
        notificationLightColor = MyNotificationActionService.notificationLabelEleven
    }
    else if (actionIdetifier == MyNotificationActionService.torlelioCourseAction){
        notificationSubHeading =  MyNotificationActionService.notificationLabelThree
        notificationLightColor = MyNotificationActionService.notificationLabelNine
    }
    else if (actionIdetifier == MyNotificationActionService.forceUpdateAction){
        notificationSubHeading = MyNotificationActionService.notificationLabelSix
        notificationLightColor = MyNotificationActionService.notificationLabelTwelve
    }
    else if (actionIdetifier == MyNotificationActionService.torlelioAnnouncementAction){
        notificationSubHeading = MyNotificationActionService.notificationLabelSix
        notificationLightColor = MyNotificationActionService.notificationLabelTwelve
    }
    else if (actionIdetifier == MyNotificationActionService.premiumUpdateAction || actionIdetifier == MyNotificationActionService.freeUserPurchaseAction || actionIdetifier == MyNotificationActionService.freeUserOneDayPurchaseAction){

        notificationSubHeading = MyNotificationActionService.notificationLabelTwo
        notificationLightColor = MyNotificationActionService.notificationLabelEight

    }
    else  if (actionIdetifier == MyNotificationActionService.accessCodeRequestAction){

        notificationSubHeading = MyNotificationActionService.notificationLabelFour
        notificationLightColor = MyNotificationActionService.notificationLabelTen

        mediumImage = loadScaledIconBitmap(R.drawable.access_code_remembrance_icon_image)
        // A missing flag becomes "" and matches no case below, leaving the map text in place; a
        // flag that is present but not a String throws ClassCastException on the cast.
        val flag =  notificationParam["flag"] as String? ?: ""
       when (flag){
           "17"->{
               notificationTitle =  BlockerApplication.getAppContext().getString(R.string.access_code_request_accepted_title)
               notificationDesc =  BlockerApplication.getAppContext().getString(R.string.access_code_request_accepted_desc)
           }
           "18"->{
               notificationTitle =  BlockerApplication.getAppContext().getString(R.string.access_code_revoke_request_title)
               notificationDesc =  BlockerApplication.getAppContext().getString(R.string.access_code_revoke_request_desc)
           }
           "19"->{
               notificationTitle =  BlockerApplication.getAppContext().getString(R.string.access_code_revoke_approve_request_title)
               notificationDesc =  BlockerApplication.getAppContext().getString(R.string.access_code_revoke_approve_request_desc)
           }
           "20"->{
               notificationTitle =  BlockerApplication.getAppContext().getString(R.string.access_code_revoke_reject_request_title)
               notificationDesc =  BlockerApplication.getAppContext().getString(R.string.access_code_revoke_reject_request_desc)
           }
           "21"->{
               // Flag "21" reuses the title of flag "18" but pairs it with a different description
               // string.
               notificationTitle =  BlockerApplication.getAppContext().getString(R.string.access_code_revoke_request_title)
               notificationDesc =  BlockerApplication.getAppContext().getString(R.string.access_code_revoke_request_share_desc)
           }
           "15"->{
               // Missing request fields become "", which leaves doubled spaces in the joined
               // sentence rather than failing.
               val requestName =  notificationParam["requestName"] as String? ?: ""
               val requestType =  notificationParam["requestType"] as String?  ?: ""
               val requestSystem =  notificationParam["requestSystem"] as String? ?: ""
               val contentOne = BlockerApplication.getAppContext().getString(R.string.remove) +
                       " " + requestType + " " + requestName
               val contentTwo = BlockerApplication.getAppContext().getString(R.string.removed_url_request_content)

               notificationTitle = BlockerApplication.getAppContext().getString(R.string.access_code_remove_request_title)
               // Example: with requestType "app", requestName "news" and requestSystem "phone",
               // the description becomes the remove string, then " app news", then " phone ", then
               // contentTwo.
               notificationDesc = contentOne + " " + requestSystem + " " + contentTwo
           }
           "16"->{
               // Same construction as flag "15", using the second title and second closing string.
               val requestName =  notificationParam["requestName"] as String? ?: ""
               val requestType =   notificationParam["requestType"] as String?  ?: ""
               val requestSystem =  notificationParam["requestSystem"] as String? ?: ""
               val contentOne = BlockerApplication.getAppContext().getString(R.string.remove) +
                       " " + requestType + " " + requestName
               val contentTwo = BlockerApplication.getAppContext().getString(R.string.removed_url_request_content_two)
               notificationTitle =  BlockerApplication.getAppContext().getString(R.string.access_code_remove_request_title_two)
               notificationDesc = contentOne + " " + requestSystem + " " + contentTwo
           }
       }
    }
    else if (actionIdetifier == MyNotificationActionService.childAppUninstallSuccessAction){

        notificationSubHeading = MyNotificationActionService.notificationLabelFive
        notificationLightColor = MyNotificationActionService.notificationLabelEleven
        notificationTitle = BlockerApplication.getAppContext().getString(R.string.child_app_uninstall_success_title)
        notificationDesc =  BlockerApplication.getAppContext().getString(R.string.child_app_uninstall_success_desc)

    }
    else  if (actionIdetifier == MyNotificationActionService.weeklySurveyAction){

        notificationSubHeading = MyNotificationActionService.notificationLabelSix
        notificationLightColor = MyNotificationActionService.notificationLabelTwelve
        notificationTitle =  BlockerApplication.getAppContext().getString(R.string.weekly_user_survey)
        notificationDesc = BlockerApplication.getAppContext().getString(R.string.torlelio_admin_prompt_desc_last_part)
    }
    else  if (actionIdetifier == MyNotificationActionService.preventUninstallOneDayAction){

        notificationSubHeading = MyNotificationActionService.notificationLabelFive
        notificationLightColor = MyNotificationActionService.notificationLabelEleven

        // The stored hour count picks one of three prompts. For example, 19 falls in 18..20 and
        // selects the _1 strings, and 22 selects _2. A value such as 17 or 27 matches none and
        // keeps the map text.
        val oneDayBindAdminPurcheshours =  TorleLioAppSharePref.ONE_DAY_BIND_ADMIN_PURCHES_HOURS
        if (oneDayBindAdminPurcheshours in 18..20) {
            notificationTitle =  BlockerApplication.getAppContext().getString(R.string.torlelio_admin_service_prompt_title_1)
            notificationDesc = BlockerApplication.getAppContext().getString(R.string.torlelio_admin_service_prompt_desc_1)
        } else if (oneDayBindAdminPurcheshours in 21..23) {
            notificationTitle =  BlockerApplication.getAppContext().getString(R.string.torlelio_admin_service_prompt_title_2)
            notificationDesc = BlockerApplication.getAppContext().getString(R.string.torlelio_admin_service_prompt_desc_2)
        } else if (oneDayBindAdminPurcheshours in 24..26) {
            notificationTitle = BlockerApplication.getAppContext().getString(R.string.torlelio_admin_service_prompt_title_3)
            notificationDesc = BlockerApplication.getAppContext().getString(R.string.torlelio_admin_service_prompt_desc_3)
        }

    }

    else  if (actionIdetifier == MyNotificationActionService.preventUninstallOneMonthAction){

        notificationSubHeading = MyNotificationActionService.notificationLabelFive
        notificationLightColor = MyNotificationActionService.notificationLabelEleven

        // Same three-way choice over a different range: 715 selects _1, 718 selects _2 and 721
        // selects _3. Anything outside 714..722 keeps the map text.
        val oneMonthBindAdminPurcheshours =  TorleLioAppSharePref.ONE_MONTH_BIND_ADMIN_PURCHES_HOURS
        if (oneMonthBindAdminPurcheshours in 714..716) {
            notificationTitle =  BlockerApplication.getAppContext().getString(R.string.torlelio_admin_service_prompt_title_1)
            notificationDesc = BlockerApplication.getAppContext().getString(R.string.torlelio_admin_service_prompt_desc_1)
        } else if (oneMonthBindAdminPurcheshours in 717..719) {
            notificationTitle = BlockerApplication.getAppContext().getString(R.string.torlelio_admin_service_prompt_title_2)
            notificationDesc = BlockerApplication.getAppContext().getString(R.string.torlelio_admin_service_prompt_desc_2)
        } else if (oneMonthBindAdminPurcheshours in 720..722) {
            notificationTitle = BlockerApplication.getAppContext().getString(R.string.torlelio_admin_service_prompt_title_3)
            notificationDesc = BlockerApplication.getAppContext().getString(R.string.torlelio_admin_service_prompt_desc_3)
        }
    }
    else  if (actionIdetifier == MyNotificationActionService.streakRewardUnlockAction){

        notificationSubHeading = MyNotificationActionService.notificationLabelSix
        notificationLightColor = MyNotificationActionService.notificationLabelTwelve

        // Each step is null-safe, so a missing database, repository or stored streak yields 0. A
        // count of 0 matches no milestone below.
        val appDatabaseInstance = AppDatabase.getAppDatabaseInstance()
        val pelmeRaRepository = appDatabaseInstance?.pelmeRaRepository()

        val latestPelmeRa: PelmeRaInfo? = pelmeRaRepository?.getBestStreak()
        // The branch uses only the daysCount of the best streak, so the choice depends on the best
        // record rather than on any current run.
        val longestStreak = latestPelmeRa?.daysCount ?: 0L
        AppLogger.logD("latestPelmeRa==>>$longestStreak")
        // Only exact milestone counts change the text. A best streak of 5, for example, keeps the
        // map text, and nothing is posted if that text is empty.
        if (longestStreak == 3L){
            notificationTitle = BlockerApplication.getAppContext().getString(R.string.streak_reward_unlock)
            notificationDesc =BlockerApplication.getAppContext().getString(R.string.you_have_earned)+" 3 "+BlockerApplication.getAppContext().getString(R.string.streak_reward_desc)
        }else if (longestStreak == 7L){
            notificationTitle =  BlockerApplication.getAppContext().getString(R.string.streak_reward_unlock)

            notificationDesc =BlockerApplication.getAppContext().getString(R.string.you_have_earned)+" 7 "+BlockerApplication.getAppContext().getString(R.string.streak_reward_desc)
        }else if (longestStreak == 14L){
            notificationTitle = BlockerApplication.getAppContext().getString(R.string.streak_reward_unlock)
            notificationDesc =BlockerApplication.getAppContext().getString(R.string.you_have_earned)+" 14 "+BlockerApplication.getAppContext().getString(R.string.streak_reward_desc)
        }else if (longestStreak == 30L){
            notificationTitle = BlockerApplication.getAppContext().getString(R.string.streak_reward_unlock)
            notificationDesc =BlockerApplication.getAppContext().getString(R.string.you_have_earned)+" 30 "+BlockerApplication.getAppContext().getString(R.string.streak_reward_desc)
        }else if (longestStreak == 60L){
            notificationTitle = BlockerApplication.getAppContext().getString(R.string.streak_reward_unlock)
            notificationDesc =BlockerApplication.getAppContext().getString(R.string.you_have_earned)+" 60 "+BlockerApplication.getAppContext().getString(R.string.streak_reward_desc)
        }else if (longestStreak == 90L){
            notificationTitle = BlockerApplication.getAppContext().getString(R.string.streak_reward_unlock)
            notificationDesc =BlockerApplication.getAppContext().getString(R.string.you_have_earned)+" 90 "+BlockerApplication.getAppContext().getString(R.string.streak_reward_desc)
        }
        // The timestamp is written whenever a description exists, including one that came from the
        // map on a non-milestone count. DateTime().millis is the current time in epoch
        // milliseconds.
        if (notificationDesc.isNotEmpty()){
            TorleLioAppSharePref.STRAEK_REWARD_DISPLAY_NOTIFICAITON_TIME_STEMP = DateTime().millis
        }
    }
    else if (actionIdetifier == MyNotificationActionService.premiumMonthlySubscriptionUpdateAction){
        notificationSubHeading = MyNotificationActionService.notificationLabelTwo
        notificationLightColor = MyNotificationActionService.notificationLabelEight
        notificationTitle = BlockerApplication.getAppContext().getString(R.string.premium_subscription_limit)
        notificationDesc = BlockerApplication.getAppContext().getString(R.string.premium_subscription_limit_desc)
    }
    else if (actionIdetifier == MyNotificationActionService.freeUserUpgradeAction){
        notificationSubHeading = MyNotificationActionService.notificationLabelTwo
        notificationLightColor = MyNotificationActionService.notificationLabelEight
    }
    else  if (actionIdetifier == MyNotificationActionService.childAccessibilityNotWorkAction){

        notificationSubHeading = MyNotificationActionService.notificationLabelFive
        notificationLightColor = MyNotificationActionService.notificationLabelEleven

        notificationTitle = BlockerApplication.getAppContext().getString(R.string.torlelio_screen_access_code_blocker)
        notificationDesc = BlockerApplication.getAppContext().getString(R.string.least_you_accessibility_service_is_turn_off)

    }

    // The PendingIntent is registered before the empty check below, so FLAG_UPDATE_CURRENT
    // refreshes its extras under this request code even when nothing is posted.
    val pendingActionIntent: PendingIntent = PendingIntent.getService(
            appCtx, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    // This is the only path that exits without posting; every non-empty description reaches the
    // builder.
    if (notificationDesc.isEmpty()){
        return
    }
    val builder = Notify.with(BlockerApplication.getAppContext()).asBigText {
        title = notificationTitle
        text = notificationDesc
        largeIcon = mediumImage
    }.header {
        showTimestamp = true
    }.meta {
        // Notifications with the same action share a group, and the action also serves as the
        // channel key. No importance is set here, so Notify's channel default applies.
        group = actionIdetifier
        clickIntent = pendingActionIntent
    }.alerting(actionIdetifier) {
        channelName = notificationSubHeading
        // The second label of each pair is passed as the channel description.
        channelDescription = notificationLightColor
    }
    builder.show(requestCode)

}



/**
 * Gets a bitmap from the resource, then scales it to exactly 200x200 without keeping the aspect
 * ratio. Example: a 100x50 source gives scale factors 2.0 and 4.0, so both sides end at 200. The
 * drawable lookup sits outside the try, so a resource that resolves to null throws
 * NullPointerException at the `!!` instead of returning null.
 */
fun loadScaledIconBitmap(drawableResId: Int): Bitmap? {
  val context = BlockerApplication.getAppContext()
  val drawable: Drawable? = ContextCompat.getDrawable(context, drawableResId)
  // A BitmapDrawable already holds its pixels, so that bitmap is used directly instead of being
  // redrawn.
  val defaultBitmap: Bitmap = if (drawable is BitmapDrawable && drawable.bitmap != null) {
      drawable.bitmap
  } else {
      // Drawables with no intrinsic size report a non-positive width or height; they are drawn
      // into a 1x1 bitmap, which is then stretched to 200x200.
      val bitmap = if (drawable!!.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
          Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
      } else {
          Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
      }
      val canvas = Canvas(bitmap)
      // A drawable only paints inside its bounds, which start empty, so without this call the
      // canvas stays blank.
      drawable.setBounds(0, 0, canvas.width, canvas.height)
      drawable.draw(canvas)
      bitmap
  }
    return try {
        val width = defaultBitmap.width
        val height = defaultBitmap.height
        val matrix = Matrix().apply {
            // Division is done in float, so 200f/width never truncates to 0. A zero-sized bitmap
            // cannot reach this point because creation above needs positive sizes.
            postScale(  200f/width,  200f/height)
        }
        // The filter argument is false, so scaling uses nearest-neighbour sampling and edges may
        // look jagged when a small icon is enlarged.
        val scaledBitmap = Bitmap.createBitmap(defaultBitmap, 0, 0, width, height, matrix, false)
        // Only the bitmap drawn locally is recycled: the BitmapDrawable's own bitmap belongs to
        // the drawable. When no scaling was needed, createBitmap may return the source itself, so
        // the identity check keeps the returned bitmap from being recycled.
        if (defaultBitmap !== (drawable as? BitmapDrawable)?.bitmap && scaledBitmap !== defaultBitmap) defaultBitmap.recycle() // Clean up the original bitmap
        scaledBitmap
    } catch (e: Exception) {
        AppLogger.logW(e)
        null
    }
}

/** The drawable [drawableResId] drawn into a bitmap of its own size (at least 1x1). */
fun getBitmapFromDrawable(drawableResId: Int): Bitmap {
    // Unlike loadScaledIconBitmap, a missing drawable fails with an explicit message instead of a
    // NullPointerException.
    val drawable = ContextCompat.getDrawable(BlockerApplication.getAppContext(), drawableResId)
        ?: throw IllegalArgumentException("No drawable $drawableResId")
    // The returned bitmap is the one the drawable holds, so recycling it would also affect that
    // drawable.
    if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
    // A drawable without an intrinsic size, such as a ColorDrawable reporting -1, gives a 1x1
    // bitmap instead of failing creation with zero or negative dimensions.
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    // As in loadScaledIconBitmap, the bounds must be set to the canvas size before drawing, or
    // nothing is painted.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}
}

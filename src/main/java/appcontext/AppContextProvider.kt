package appcontext

import android.app.AlarmManager
import android.content.Context
import app.alerts.NotificationHelper.showActionNotification
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.torlelioDisplayNotification.MyNotificationActionService
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/**
 * The application context for code that has no context of its own; every name returns the same
 * BlockerApplication context.
 */
object AppContextProvider {

    /** How long after the intro offer starts its reminder notification is due: 4 minutes. */
    private const val OFFER_NOTIFICATION_DELAY_MILLIS = 240000L

    fun getAppContext(): Context = BlockerApplication.getAppContext()

    fun getContext(): Context = getAppContext()

    fun get(): Context = getAppContext()

    fun provide(): Context = getAppContext()

    fun appContext(): Context = getAppContext()

    fun getApplicationContext(): Context = getAppContext()

    @get:JvmName("appContextProperty")
    val appContext: Context get() = getAppContext()

    /**
     * Sets the alarm that shows the intro-offer reminder notification 4 minutes after the offer
     * started (TorleLioAppSharePref.INTRO_PURCHASE_OFFER_START_TIMER). The alarm lives in this
     * process, and a new call replaces the alarm set before it.
     */
    fun setAlarmForNotification() {
        val context = getAppContext()
        val triggerAtMillis =
            TorleLioAppSharePref.INTRO_PURCHASE_OFFER_START_TIMER + OFFER_NOTIFICATION_DELAY_MILLIS
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(offerAlarmListener)
        alarmManager.set(
            AlarmManager.RTC_WAKEUP,
            triggerAtMillis,
            "intro_offer_notification",
            offerAlarmListener,
            null
        )
    }

    private val offerAlarmListener = AlarmManager.OnAlarmListener {
        val context = getAppContext()
        showActionNotification(
            MyNotificationActionService.freeUserPurchaseAction,
            mapOf(
                "title" to context.getString(R.string.premium_offer_ends_soon),
                "description" to context.getString(R.string.premium_offer_almost_here)
            )
        )
    }
}

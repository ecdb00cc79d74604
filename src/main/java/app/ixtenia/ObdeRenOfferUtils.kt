package app.ixtenia

import org.joda.time.DateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import appcontext.AppContextProvider
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import logging.AppLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object ObdeRenOfferUtils : KoinComponent {
    fun scheduleOfferAlarm() {
        val currentTime = DateTime().millis
        // 0 means no start time is stored, so only the first call sets it and later calls measure
        // from that moment.
        if (TorleLioAppSharePref.INTRO_PURCHASE_OFFER_START_TIMER == 0L) {
            TorleLioAppSharePref.INTRO_PURCHASE_OFFER_START_TIMER = DateTime().millis
        }
        val offerStartTimer = TorleLioAppSharePref.INTRO_PURCHASE_OFFER_START_TIMER
        // 240000 ms = 4 minutes after the offer started
        val alarmTime = offerStartTimer + 240000


        // The alarm is set only within four minutes of the start, e.g. a start of 1000000 gives
        // 1240000, after which nothing is scheduled.
        if (alarmTime >= currentTime) {
            AppLogger.debug("setAlarmForNotification==>>")

            scope.launch(Dispatchers.Default) {
                AppContextProvider.setAlarmForNotification()
            }
        }
    }

    /**
     * Resolved once, on first use, under a lock.
     */
    private val scope: CoroutineScope by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<CoroutineScope>()
    }

    /** How long the intro offer stays open after it started. */
    private const val OFFER_DURATION_MILLIS = 300000L

    /**
     * Time left of the intro offer, or 0 when it has not started or is over.
     */
    fun remainingOfferMillis(): Long {
        val offerStartTimer = TorleLioAppSharePref.INTRO_PURCHASE_OFFER_START_TIMER
        if (offerStartTimer == 0L) return 0L
        return (offerStartTimer + OFFER_DURATION_MILLIS - DateTime().millis).coerceAtLeast(0L)
    }

    /**
     * Calls onRunning with the time left while the offer is open; does nothing once it is over.
     */
    fun checkOfferTimer(onRunning: (Long) -> Unit) {
        val remaining = remainingOfferMillis()
        if (remaining > 0L) {
            onRunning(remaining)
        }
    }
}

package app.ixtenia

import timing.DurationBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Reflection
import appcontext.AppContextProvider
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import logging.AppLogger
import Tc.a_2

object ObdeRenOfferUtils : a_2 {
    fun scheduleOfferAlarm() {
        val currentTime = DurationBuilder().timeInMillis
        // 0 means no start time is stored, so only the first call sets it and later calls measure
        // from that moment.
        if (TorleLioAppSharePref.INTRO_PURCHASE_OFFER_START_TIMER == 0L) {
            TorleLioAppSharePref.INTRO_PURCHASE_OFFER_START_TIMER = DurationBuilder().timeInMillis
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
        this.d().a.b.a(
            null,
            Reflection.getOrCreateKotlinClass(CoroutineScope::class.java)
        )
    }
}

package app.blocker

import org.joda.time.DateTime

/**
 * Default arguments are evaluated per instance, so firstTimeCalling is read from DateTime
 * each time one is built.
 */
data class DailyBlockScreenLimitData(
    @JvmField val eligibleToShowEvviRo: Boolean = true,
    @JvmField var evviRoDailyLimit: Int = 5,
    @JvmField var evviRoLastTime: Long = 0L,
    @JvmField val popupWindowLastShow: Long = 0L,
    @JvmField val firstTimeCalling: Long = DateTime().millis
)

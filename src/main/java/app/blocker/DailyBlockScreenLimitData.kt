package app.blocker

import time.DurationBuilder

/**
 * Default arguments are evaluated per instance, so firstTimeCalling is read from DurationBuilder
 * each time one is built.
 */
data class DailyBlockScreenLimitData(
    @JvmField val eligibleToShowEvviRo: Boolean = true,
    @JvmField var evviRoDailyLimit: Int = 5,
    @JvmField var evviRoLastTime: Long = 0L,
    @JvmField val popupWindowLastShow: Long = 0L,
    @JvmField val firstTimeCalling: Long = DurationBuilder().millis
)

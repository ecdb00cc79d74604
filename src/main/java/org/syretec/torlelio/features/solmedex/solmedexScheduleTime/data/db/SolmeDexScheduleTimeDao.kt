package org.syretec.torlelio.features.solmedex.solmedexScheduleTime.data.db

/**
 * The panic-button schedule, one row per day number, kept in the solmedex_schedule_time_item
 * table.
 */
interface SolmeDexScheduleTimeDao {
    /**
     * A row with the same day number is replaced.
     */
    fun insert(item: SolmeDexScheduleTimeItemModel)

    /**
     * Rows in day-number order.
     */
    fun getAll(): List<SolmeDexScheduleTimeItemModel>

    fun getByDayNumber(dayNumber: Int): SolmeDexScheduleTimeItemModel?

    fun updateStartTime(dayNumber: Int, startTime: Long)

    fun updateEndTime(dayNumber: Int, endTime: Long)
}

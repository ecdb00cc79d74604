/*
 * Loads a schedule list into state when created and edits per-day start and end times stored in
 * the app database. The instance methods move to the IO dispatcher and hand off to companion
 * functions of the same name, which make the blocking DAO calls. Setting a start also zeroes that
 * day's end, so a new end has to be picked after every new start. The end setter reads the row
 * back and keeps an end only when a start is set.
 */
package org.syretec.torlelio.features.solmedex.solmedexScheduleTime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import logging.AppLogger
import org.syretec.torlelio.database.base.AppDatabase
import app.solmedex.schedule.SolmeDexScheduleTimeState
import app.solmedex.schedule.fillRewardHistoryList
import app.solmedex.schedule.ScheduleListExecutor
import app.solmedex.schedule.ScheduleRepository

class SolmeDexScheduleTimeViewModel(
    initialState: SolmeDexScheduleTimeState,
    val apiCalls: ScheduleRepository,
) :
    MavericksViewModel<SolmeDexScheduleTimeState>(initialState) {
    init {
        // Runs on IO at creation; ScheduleListExecutor is the reducer that folds the asynchronous
        // result into state.
        suspend { fillRewardHistoryList() }.execute(
            Dispatchers.IO,
            reducer = ScheduleListExecutor
        )

    }


    /** Saves a picked start (the day's end is cleared) off the main thread. */
    fun updateStartAndEndTime(dayNumber: Int, startTime: Long) {
        // Launched in viewModelScope, so a write that has not started yet is cancelled when the
        // view model is cleared.
        viewModelScope.launch(Dispatchers.IO) { Companion.updateStartAndEndTime(dayNumber, startTime) }
    }

    /** Saves a picked end off the main thread. */
    fun updateEndTime(dayNumber: Int, endTime: Long) {
        viewModelScope.launch(Dispatchers.IO) { Companion.updateEndTime(dayNumber, endTime) }
    }

    companion object :
        MavericksViewModelFactory<SolmeDexScheduleTimeViewModel, SolmeDexScheduleTimeState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: SolmeDexScheduleTimeState,
        ): SolmeDexScheduleTimeViewModel {
            val repository = ScheduleRepository()
            return SolmeDexScheduleTimeViewModel(state, repository)
        }

        /**
         * Each step fetches the database again, and a null from getDatabase() skips that write.
         * Day numbers below 10 also copy the start into row 0 and clear its end; for example, day
         * 3 with start S writes rows 3 and 0.
         */
        fun updateStartAndEndTime(dayNumber: Int, startTime: Long) {
            AppDatabase.getDatabase()?.solmeDexScheduleTimeDao()?.updateStartTime(dayNumber, startTime)
            AppDatabase.getDatabase()?.solmeDexScheduleTimeDao()?.updateEndTime(dayNumber, 0L)

            if (dayNumber < 10) {
                AppDatabase.getDatabase()?.solmeDexScheduleTimeDao()?.updateStartTime(0, startTime)
                AppDatabase.getDatabase()?.solmeDexScheduleTimeDao()?.updateEndTime(0, 0L)
            }
        }

        fun updateEndTime(dayNumber: Int, endTime: Long) {
            val solmeDexScheduleTimeItemModel =
                AppDatabase.getDatabase()?.solmeDexScheduleTimeDao()?.getByDayNumber(dayNumber)
            if (solmeDexScheduleTimeItemModel != null) {
                // A zero start means no start was picked, so the end is forced to 0 instead; when
                // no row exists for the day, nothing is written.
                if (solmeDexScheduleTimeItemModel.startTime != 0L) {
                    AppLogger.log("endTime==>>${endTime}")
                    AppDatabase.getDatabase()?.solmeDexScheduleTimeDao()?.updateEndTime(dayNumber, endTime)
                } else {
                    AppDatabase.getDatabase()?.solmeDexScheduleTimeDao()?.updateEndTime(dayNumber, 0L)
                }
            }
        }

    }

}

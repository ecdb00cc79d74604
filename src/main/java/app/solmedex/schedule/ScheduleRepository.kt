package app.solmedex.schedule

import org.syretec.torlelio.database.base.AppDatabase

/** Where the weekly schedule's rows are kept: the app's Room database. */
class ScheduleRepository {
    val scheduleTimeDao
        get() = AppDatabase.getDatabase()?.solmeDexScheduleTimeDao()
}

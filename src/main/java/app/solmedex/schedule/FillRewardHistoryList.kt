package app.solmedex.schedule

import androidx.room.Room
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.database.base.AppDatabase
import org.syretec.torlelio.features.solmedex.solmedexScheduleTime.SolmeDexScheduleTimeViewModel
import org.syretec.torlelio.features.solmedex.solmedexScheduleTime.data.db.SolmeDexScheduleTimeItemModel

/**
 * Seeds two sets of seven schedule rows when absent, then returns every stored row grouped by
 * dayName. Returns an empty list when no DAO is available.
 */
fun SolmeDexScheduleTimeViewModel.fillRewardHistoryList(): MutableList<Map.Entry<String, List<SolmeDexScheduleTimeItemModel>>> {
    val rewardHistoryList = mutableListOf<Map.Entry<String, List<SolmeDexScheduleTimeItemModel>>>()

    /**
     * Save dummy schedule time list on database if not exists
     */
    val scheduleTimeMonListOnDb = getScheduleTimeDao()?.getAll()

    //if scheduleTimeMonListOnDb is missing or empty then insert dummy data for all days
    if (scheduleTimeMonListOnDb.isNullOrEmpty()) {
        //preparing dummy data for all days
        val dummyScheduleTimeList = databaseScheduleTimeList()
        //inserting dummy data for all days
        dummyScheduleTimeList.forEach { scheduleTimeItemModel ->
            getScheduleTimeDao()?.insert(scheduleTimeItemModel)
        }
    }

    /***
     * Save the second dummy schedule time list on database if not exists
     */
    val scheduleTimeJanListOnDb = getScheduleTimeDao()?.getAll()
    // Whether the second set exists is judged only by a row with dayNumber 11. If that row is
    // missing, all seven rows are inserted again, even when the others are already stored.
    val isScheduleTimeJanListExists = scheduleTimeJanListOnDb?.firstOrNull { it.dayNumber == 11 }

    //if no element with day number 11 is stored then insert the second dummy data for all days
    if (isScheduleTimeJanListExists == null) {
        //preparing dummy data for all days
        val dummyScheduleTimeList = databaseScheduleTimeListJan()
        //inserting dummy data for all days
        dummyScheduleTimeList.forEach { scheduleTimeItemModel ->
            getScheduleTimeDao()?.insert(scheduleTimeItemModel)
        }
    }

    // Reads again after the inserts so the rows just added are included. A null DAO yields an
    // empty list.
    val scheduleTimeMonListOnDb2 = getScheduleTimeDao()?.getAll() ?: arrayListOf()
    // groupBy keeps keys in order of first appearance, and each group keeps the order returned by
    // getAll.
    val scheduleTimelistMapped = scheduleTimeMonListOnDb2.groupBy { it.dayName }
    scheduleTimelistMapped.forEach { entry ->
        rewardHistoryList.add(entry)
    }

    return rewardHistoryList
}

/**
 * Null whenever getAppDatabase returns null. Every caller above then skips its DAO work.
 */
private fun getScheduleTimeDao() = getAppDatabase()?.solmeDexScheduleTimeDao()

// Creates the shared database instance on first use
private fun getAppDatabase(): AppDatabase? {
    if (AppDatabase.INSTANCE == null) {
        // allowMainThreadQueries is needed because the DAO calls above run synchronously. The
        // migrations must cover every step from 1 to 12, or Room cannot open a database at an
        // older version.
        AppDatabase.INSTANCE = Room.databaseBuilder(
            BlockerApplication.getContext(),
            AppDatabase::class.java,
            "torleLio-database"
        )
            .allowMainThreadQueries()
            .addMigrations(
                AppDatabase.MIGRATION_12_13,
                AppDatabase.MIGRATION_2_4,
                AppDatabase.MIGRATION_3_4,
                AppDatabase.MIGRATION_4_5,
                AppDatabase.MIGRATION_5_6,
                AppDatabase.MIGRATION_6_7,
                AppDatabase.MIGRATION_7_8,
                AppDatabase.MIGRATION_8_9,
                AppDatabase.MIGRATION_9_10,
                AppDatabase.MIGRATION_10_11,
                AppDatabase.MIGRATION_11_12
            )
            .build()
    }
    return AppDatabase.INSTANCE
}

/**
 * Seven rows, one for each dayNumber from 1 to 7, listed with 7 first. All have startTime 0.
 */
private fun databaseScheduleTimeList(): ArrayList<SolmeDexScheduleTimeItemModel> = arrayListOf(
    SolmeDexScheduleTimeItemModel(dayNumber = 7, startTime = 0L, id = 0),
    SolmeDexScheduleTimeItemModel(dayNumber = 1, startTime = 0L, id = 0),
    SolmeDexScheduleTimeItemModel(dayNumber = 2, startTime = 0L, id = 0),
    SolmeDexScheduleTimeItemModel(dayNumber = 3, startTime = 0L, id = 0),
    SolmeDexScheduleTimeItemModel(dayNumber = 4, startTime = 0L, id = 0),
    SolmeDexScheduleTimeItemModel(dayNumber = 5, startTime = 0L, id = 0),
    SolmeDexScheduleTimeItemModel(dayNumber = 6, startTime = 0L, id = 0)
)

/**
 * Same shape as the first set, with day numbers shifted by 10 to 11–17. Day 11 is the row that
 * marks this set as present.
 */
private fun databaseScheduleTimeListJan(): ArrayList<SolmeDexScheduleTimeItemModel> = arrayListOf(
    SolmeDexScheduleTimeItemModel(dayNumber = 17, startTime = 0L, id = 0),
    SolmeDexScheduleTimeItemModel(dayNumber = 11, startTime = 0L, id = 0),
    SolmeDexScheduleTimeItemModel(dayNumber = 12, startTime = 0L, id = 0),
    SolmeDexScheduleTimeItemModel(dayNumber = 13, startTime = 0L, id = 0),
    SolmeDexScheduleTimeItemModel(dayNumber = 14, startTime = 0L, id = 0),
    SolmeDexScheduleTimeItemModel(dayNumber = 15, startTime = 0L, id = 0),
    SolmeDexScheduleTimeItemModel(dayNumber = 16, startTime = 0L, id = 0)
)

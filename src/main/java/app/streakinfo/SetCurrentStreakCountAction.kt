/*
 * Returns daysCount of the DAO's getBestStreak() result, or 0 if any step is null.
 */
package app.streakinfo

import org.syretec.torlelio.database.base.AppDatabase

class SetCurrentStreakCountAction {

    suspend operator fun invoke() = AppDatabase.invoke()?.pelmeRaInfoDao()?.getBestStreak()?.daysCount ?: 0L

}

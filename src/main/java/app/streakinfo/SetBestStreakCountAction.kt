/*
 * Returns daysCount of the DAO's reset() result, or 0 if any step is null.
 */
package app.streakinfo

import org.syretec.torlelio.database.base.AppDatabase

class SetBestStreakCountAction {

    suspend operator fun invoke() = AppDatabase.invoke()?.pelmeRaInfoDao()?.reset()?.daysCount ?: 0L

}

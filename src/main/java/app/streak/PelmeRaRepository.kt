package app.streak

import org.syretec.torlelio.database.pelmeRaInfo.PelmeRaInfo

interface PelmeRaRepository {
	fun getAll(): ArrayList<PelmeRaInfo>
	/**
	 * The nullable return types mean an implementation returns null when there is no
	 * history.
	 */
	fun getBestStreak(): PelmeRaInfo?
	fun getLongestStreak(): PelmeRaInfo?
	fun getNonPremiumStreaks(): ArrayList<PelmeRaInfo>
	fun getPremiumStreaks(): ArrayList<PelmeRaInfo>

	/**
	 * The streak with the most days, under the name the streak screens call it by.
	 */
	fun reset(): PelmeRaInfo? = getLongestStreak()

	/**
	 * Writes one streak; a row with the same start date is replaced.
	 */
	fun insert(pelmeRaInfo: PelmeRaInfo)

	/**
	 * Removes the streak that started at startDate.
	 */
	fun delete(startDate: Long)

	fun deleteAll()
}

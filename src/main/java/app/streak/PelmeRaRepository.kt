package app.streak

import org.syretec.torlelio.database.pelmeRaInfo.PelmeRaInfo

interface PelmeRaRepository {
	fun getAll(): ArrayList<PelmeRaInfo>
	/**
	 * The non-null return types mean an implementation must return a record even when there is no
	 * history.
	 */
	fun getBestStreak(): PelmeRaInfo
	fun reset(): PelmeRaInfo
	fun requestSync(): ArrayList<PelmeRaInfo>
	fun getStatus(): ArrayList<PelmeRaInfo>
}

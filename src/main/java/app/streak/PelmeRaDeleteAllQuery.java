/*
 * Holds the reusable Room statement that empties the whole streak_history_info table, run by the
 * DAO's deleteAll.
 */
package app.streak;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PelmeRaDeleteAllQuery extends SharedSQLiteStatement {
	@Override
	@NonNull
	public final String createQuery() {
		return "DELETE FROM streak_history_info";
	}

	public PelmeRaDeleteAllQuery(RoomDatabase database) {
		super(database);
	}
}

/*
 * Holds the reusable Room statement that removes streak_history_info rows whose start_data matches
 * one bound value, run by the DAO's delete.
 */
package app.streak;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PelmeRaDeleteLikeQuery extends SharedSQLiteStatement {
	@Override
	@NonNull
	public final String createQuery() {
		return "DELETE FROM streak_history_info WHERE start_data LIKE ?";
	}

	public PelmeRaDeleteLikeQuery(RoomDatabase database) {
		super(database);
	}
}

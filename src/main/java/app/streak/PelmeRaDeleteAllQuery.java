package app.streak;

import androidx.annotation.NonNull;

import db.RoomDatabase;
import db.GoalLoadingSelector;

public final class PelmeRaDeleteAllQuery extends GoalLoadingSelector {
	@Override
	@NonNull
	public final String createQuery() {
		// Removes every row of streak_history_info; the table itself remains.
		return "DELETE FROM streak_history_info";
	}

	public PelmeRaDeleteAllQuery(RoomDatabase database) {
		super(database);
	}
}

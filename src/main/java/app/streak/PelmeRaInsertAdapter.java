/*
 * Turns one PelmeRaInfo into the six bound parameters of an insert-or-replace statement for
 * streak_history_info. Room's EntityInsertionAdapter compiles this statement, calls bind and
 * executes it for the DAO's insert.
 */
package app.streak;

import androidx.annotation.NonNull;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import org.syretec.torlelio.database.pelmeRaInfo.PelmeRaInfo;

/**
 * Binds a PelmeRaInfo into the insert statement; parameter positions follow the column list
 * order.
 */
public final class PelmeRaInsertAdapter extends EntityInsertionAdapter {
	@Override
	@NonNull
	public final String createQuery() {
		// OR REPLACE deletes any existing row that clashes on a unique or primary key and writes
		// this one in its place, so a key conflict does not fail the insert.
		return
			"INSERT OR REPLACE INTO `streak_history_info` (`start_data`,`end_date`,`end_date_day`,`start_date_day`,`is_premium`,`days_count`) VALUES (?,?,?,?,?,?)";
	}

	@Override
	public final void bind(
		@NonNull SupportSQLiteStatement statement,
		@NonNull Object pelmeRaInfoObject) {
		PelmeRaInfo pelmeRaInfo = (PelmeRaInfo) pelmeRaInfoObject;
		statement.bindLong(1, pelmeRaInfo.startDate);
		statement.bindLong(2, pelmeRaInfo.endDate);
		String endDateDay = pelmeRaInfo.endDateDay;
		// Null text fields go through bindNull, because Android's bindString rejects a null value.
		if (endDateDay == null) {
			statement.bindNull(3);
		} else {
			statement.bindString(3, endDateDay);
		}

		String startDateDay = pelmeRaInfo.startDateDay;
		if (startDateDay == null) {
			statement.bindNull(4);
		} else {
			statement.bindString(4, startDateDay);
		}

		// Booleans are stored as 1 or 0, the values that the DAO's is_premium filters test for.
		statement.bindLong(5,
				(long) (pelmeRaInfo.isPremium ? 1 : 0));
		statement.bindLong(6, pelmeRaInfo.daysCount);
	}

	public PelmeRaInsertAdapter(RoomDatabase database) {
		super(database);
	}
}

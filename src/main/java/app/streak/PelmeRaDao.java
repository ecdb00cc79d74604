/*
 * Maps the streak_history_info table to PelmeRaInfo objects behind the PelmeRaRepository
 * interface. Writes go through three statement helpers built once in the constructor, and each
 * write runs inside its own database transaction. Reads build a pooled RoomSQLiteQuery, run it
 * through DBUtil.query and turn each row into a PelmeRaInfo with the same six-column mapping.
 * Every public method first calls assertNotSuspendingTransaction.
 */
package app.streak;

import android.database.Cursor;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import org.syretec.torlelio.database.pelmeRaInfo.PelmeRaInfo;

/**
 * Reads streak_history_info rows into PelmeRaInfo objects; each query method closes its
 * cursor and releases its selector in finally, even when reading throws.
 */
public final class PelmeRaDao implements PelmeRaRepository {

	/**
	 * Shared by every method and handed to each statement helper, so all reads, writes and
	 * transactions use this one database.
	 */
	public final RoomDatabase database;
	/**
	 * Room's insertion adapter acquires its statement, binds one entity through
	 * PelmeRaInsertAdapter.bind, executes it and releases it, all inside insert's transaction.
	 */
	private final PelmeRaInsertAdapter insertAdapter;
	/**
	 * Each shared statement is compiled once and reused: acquire returns the cached statement when
	 * no other caller holds it, and otherwise builds a fresh one.
	 */
	private final PelmeRaDeleteLikeQuery deleteLikeQuery;
	private final PelmeRaDeleteAllQuery deleteAllQuery;

	public PelmeRaDao(@NonNull RoomDatabase roomDatabase) {
		this.database = roomDatabase;
		// The statement objects are kept for insert, delete and deleteAll
		insertAdapter = new PelmeRaInsertAdapter(roomDatabase);
		deleteLikeQuery = new PelmeRaDeleteLikeQuery(roomDatabase);
		deleteAllQuery = new PelmeRaDeleteAllQuery(roomDatabase);
	}

	@Override
	public final void insert(final PelmeRaInfo pelmeRaInfo) {
		// Room rejects this blocking call when a suspending transaction is open that this thread
		// is not part of.
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try {
			insertAdapter.insert(pelmeRaInfo);
			// Marking success before endTransaction commits the row; if insert throws, this line
			// is skipped and endTransaction rolls the write back.
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	@Override
	public final void delete(final long startDate) {
		database.assertNotSuspendingTransaction();
		// Must be returned through release in the outer finally, or the shared statement stays
		// marked in use and every later call compiles a new one.
		final SupportSQLiteStatement statement = deleteLikeQuery.acquire();
		// Fills the single ? of the LIKE clause; SQLite compares text forms, so with no wildcard
		// the value 1700 matches only rows whose start_data reads 1700.
		statement.bindLong(1, startDate);
		try {
			database.beginTransaction();
			try {
				// The affected-row count is discarded, so deleting a startDate that matches
				// nothing still commits without error.
				statement.executeUpdateDelete();
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
		} finally {
			deleteLikeQuery.release(statement);
		}
	}

	@Override
	public final void deleteAll() {
		database.assertNotSuspendingTransaction();
		// Nothing is bound; acquire and release pair up as in delete.
		final SupportSQLiteStatement statement = deleteAllQuery.acquire();
		try {
			database.beginTransaction();
			try {
				statement.executeUpdateDelete();
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
		} finally {
			deleteAllQuery.release(statement);
		}
	}

	/**
	 * A query with no arguments to bind, taken from Room's shared pool.
	 */
	private static RoomSQLiteQuery acquire(int argumentCount, String sql) {
		// Parameters arrive as (count, sql) and are passed on in Room's (sql, count) order; every
		// caller here passes 0.
		return RoomSQLiteQuery.acquire(sql, argumentCount);
	}

	@Override
	public final ArrayList getNonPremiumStreaks() {
		// The adapter stores is_premium as 1 or 0, so this query and getPremiumStreaks split the
		// rows it wrote into two groups.
		RoomSQLiteQuery androidGoalSelector = acquire(0,
				"SELECT * FROM streak_history_info where is_premium = 0");
		database.assertNotSuspendingTransaction();
		Cursor cursor = DBUtil.query(database, androidGoalSelector, false, null);
		try {
			int columnIndexOrThrow = CursorUtil.getColumnIndex(cursor, "start_data");
			int columnIndexOrThrow2 = CursorUtil.getColumnIndex(cursor, "end_date");
			int columnIndexOrThrow3 = CursorUtil.getColumnIndex(cursor, "end_date_day");
			int columnIndexOrThrow4 = CursorUtil.getColumnIndex(cursor, "start_date_day");
			int columnIndexOrThrow5 = CursorUtil.getColumnIndex(cursor, "is_premium");
			int columnIndexOrThrow6 = CursorUtil.getColumnIndex(cursor, "days_count");
			// Presized to the row count; an empty result gives an empty list, never null.
			ArrayList arrayList = new ArrayList(cursor.getCount());
			// The cursor starts before the first row, so moveToNext visits each row once and stops
			// after the last.
			while (cursor.moveToNext()) {
				long startDate = cursor.getLong(columnIndexOrThrow);
				long endDate = cursor.getLong(columnIndexOrThrow2);
				// Text columns are tested with isNull so SQL NULL maps to Java null; is_premium is
				// read as an int and any non-zero value counts as true.
				arrayList.add(new PelmeRaInfo(startDate, endDate, cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3), cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4), cursor.getInt(columnIndexOrThrow5) != 0, cursor.getLong(columnIndexOrThrow6)));
			}
			return arrayList;
		} finally {
			cursor.close();
			// Released after the cursor closes, returning the query to Room's pool; it must not be
			// touched afterwards.
			androidGoalSelector.release();
		}
	}

	@Override
	public final ArrayList getPremiumStreaks() {
		RoomSQLiteQuery androidGoalSelector = acquire(0,
				"SELECT * FROM streak_history_info where is_premium = 1");
		database.assertNotSuspendingTransaction();
		Cursor cursor = DBUtil.query(database, androidGoalSelector, false, null);
		try {
			int columnIndexOrThrow = CursorUtil.getColumnIndex(cursor, "start_data");
			int columnIndexOrThrow2 = CursorUtil.getColumnIndex(cursor, "end_date");
			int columnIndexOrThrow3 = CursorUtil.getColumnIndex(cursor, "end_date_day");
			int columnIndexOrThrow4 = CursorUtil.getColumnIndex(cursor, "start_date_day");
			int columnIndexOrThrow5 = CursorUtil.getColumnIndex(cursor, "is_premium");
			int columnIndexOrThrow6 = CursorUtil.getColumnIndex(cursor, "days_count");
			ArrayList arrayList = new ArrayList(cursor.getCount());
			while (cursor.moveToNext()) {
				long startDate = cursor.getLong(columnIndexOrThrow);
				long endDate = cursor.getLong(columnIndexOrThrow2);
				arrayList.add(new PelmeRaInfo(startDate, endDate, cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3), cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4), cursor.getInt(columnIndexOrThrow5) != 0, cursor.getLong(columnIndexOrThrow6)));
			}
			return arrayList;
		} finally {
			cursor.close();
			androidGoalSelector.release();
		}
	}

	@Override
	public final PelmeRaInfo getLongestStreak() {
		// Stays null unless start_date_day holds a value, which the branch below fills in.
		String str = null;
		RoomSQLiteQuery androidGoalSelector = acquire(0,
				"SELECT * FROM streak_history_info ORDER BY days_count DESC LIMIT 1");
		database.assertNotSuspendingTransaction();
		Cursor cursor = DBUtil.query(database, androidGoalSelector, false, null);
		try {
			int columnIndexOrThrow = CursorUtil.getColumnIndex(cursor, "start_data");
			int columnIndexOrThrow2 = CursorUtil.getColumnIndex(cursor, "end_date");
			int columnIndexOrThrow3 = CursorUtil.getColumnIndex(cursor, "end_date_day");
			int columnIndexOrThrow4 = CursorUtil.getColumnIndex(cursor, "start_date_day");
			int columnIndexOrThrow5 = CursorUtil.getColumnIndex(cursor, "is_premium");
			int columnIndexOrThrow6 = CursorUtil.getColumnIndex(cursor, "days_count");
			PelmeRaInfo pelmeRaInfo = null;
			// On an empty table moveToFirst is false, so the method returns null instead of
			// throwing.
			if (cursor.moveToFirst()) {
				long startDate = cursor.getLong(columnIndexOrThrow);
				long endDate = cursor.getLong(columnIndexOrThrow2);
				String string = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
				if (!cursor.isNull(columnIndexOrThrow4)) {
					str = cursor.getString(columnIndexOrThrow4);
				}
				pelmeRaInfo = new PelmeRaInfo(startDate, endDate, string, str, cursor.getInt(columnIndexOrThrow5) != 0, cursor.getLong(columnIndexOrThrow6));
			}
			return pelmeRaInfo;
		} finally {
			cursor.close();
			androidGoalSelector.release();
		}
	}

	@Override
	public final PelmeRaInfo getBestStreak() {
		String str = null;
		RoomSQLiteQuery androidGoalSelector = acquire(0,
				"SELECT * FROM streak_history_info ORDER BY start_data DESC LIMIT 1");
		database.assertNotSuspendingTransaction();
		Cursor cursor = DBUtil.query(database, androidGoalSelector, false, null);
		try {
			int columnIndexOrThrow = CursorUtil.getColumnIndex(cursor, "start_data");
			int columnIndexOrThrow2 = CursorUtil.getColumnIndex(cursor, "end_date");
			int columnIndexOrThrow3 = CursorUtil.getColumnIndex(cursor, "end_date_day");
			int columnIndexOrThrow4 = CursorUtil.getColumnIndex(cursor, "start_date_day");
			int columnIndexOrThrow5 = CursorUtil.getColumnIndex(cursor, "is_premium");
			int columnIndexOrThrow6 = CursorUtil.getColumnIndex(cursor, "days_count");
			PelmeRaInfo pelmeRaInfo = null;
			if (cursor.moveToFirst()) {
				long startDate = cursor.getLong(columnIndexOrThrow);
				long endDate = cursor.getLong(columnIndexOrThrow2);
				String string = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
				if (!cursor.isNull(columnIndexOrThrow4)) {
					str = cursor.getString(columnIndexOrThrow4);
				}
				pelmeRaInfo = new PelmeRaInfo(startDate, endDate, string, str, cursor.getInt(columnIndexOrThrow5) != 0, cursor.getLong(columnIndexOrThrow6));
			}
			return pelmeRaInfo;
		} finally {
			cursor.close();
			androidGoalSelector.release();
		}
	}

	@Override
	public final ArrayList getAll() {
		RoomSQLiteQuery androidGoalSelector = acquire(0,
				"SELECT * FROM streak_history_info ORDER BY start_data DESC");
		database.assertNotSuspendingTransaction();
		Cursor cursor = DBUtil.query(database, androidGoalSelector, false, null);
		try {
			int columnIndexOrThrow = CursorUtil.getColumnIndex(cursor, "start_data");
			int columnIndexOrThrow2 = CursorUtil.getColumnIndex(cursor, "end_date");
			int columnIndexOrThrow3 = CursorUtil.getColumnIndex(cursor, "end_date_day");
			int columnIndexOrThrow4 = CursorUtil.getColumnIndex(cursor, "start_date_day");
			int columnIndexOrThrow5 = CursorUtil.getColumnIndex(cursor, "is_premium");
			int columnIndexOrThrow6 = CursorUtil.getColumnIndex(cursor, "days_count");
			ArrayList arrayList = new ArrayList(cursor.getCount());
			while (cursor.moveToNext()) {
				long startDate = cursor.getLong(columnIndexOrThrow);
				long endDate = cursor.getLong(columnIndexOrThrow2);
				arrayList.add(new PelmeRaInfo(startDate, endDate, cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3), cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4), cursor.getInt(columnIndexOrThrow5) != 0, cursor.getLong(columnIndexOrThrow6)));
			}
			return arrayList;
		} finally {
			cursor.close();
			androidGoalSelector.release();
		}
	}
}

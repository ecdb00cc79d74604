/*
 * Room data access for the panic-button schedule table. The constructor compiles one insert
 * adapter and two reusable update statements against the given RoomDatabase. insert and both time
 * updates each run in their own transaction. getAll and getByDayNumber both go through query,
 * which turns cursor rows into SolmeDexScheduleTimeItemModel objects. Every method blocks on the
 * calling thread and first asserts that no suspending transaction is open.
 */
package org.syretec.torlelio.features.solmedex.solmedexScheduleTime.data.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes solmedex_schedule_time_item rows, each mapped to a
 * SolmeDexScheduleTimeItemModel.
 */
public final class SolmeDexScheduleTimeDaoImpl implements SolmeDexScheduleTimeDao {

    private final RoomDatabase database;
    /**
     * Holds the compiled insert statement and reuses it for every call.
     */
    private final EntityInsertionAdapter<SolmeDexScheduleTimeItemModel> insertionAdapterOfItem;
    /**
     * SharedSQLiteStatement keeps one compiled statement that acquire hands out and release gives
     * back.
     */
    private final SharedSQLiteStatement updateStartTimeStatement;
    private final SharedSQLiteStatement updateEndTimeStatement;

    public SolmeDexScheduleTimeDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        this.insertionAdapterOfItem = new EntityInsertionAdapter<SolmeDexScheduleTimeItemModel>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                // The column order here sets the bind indexes 1 to 5 in bind below. OR REPLACE
                // turns a primary-key clash into a replacement rather than an error.
                return "INSERT OR REPLACE INTO `solmedex_schedule_time_item` (`day_number`,`day_name`,`start_time`,`end_time`,`duration_in_minute`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SolmeDexScheduleTimeItemModel entity) {
                statement.bindLong(1, entity.getDayNumber());
                statement.bindString(2, entity.getDayName());
                statement.bindLong(3, entity.getStartTime());
                statement.bindLong(4, entity.getEndTime());
                // The duration is stored as its own column; nothing here derives it from the start
                // and end times.
                statement.bindLong(5, entity.getDurationInMinute());
            }
        };
        this.updateStartTimeStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            protected String createQuery() {
                return "UPDATE solmedex_schedule_time_item SET start_time = ? WHERE day_number = ?";
            }
        };
        // Same form as the start-time statement; only the column being set differs.
        this.updateEndTimeStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            protected String createQuery() {
                return "UPDATE solmedex_schedule_time_item SET end_time = ? WHERE day_number = ?";
            }
        };
    }

    @Override
    public void insert(final SolmeDexScheduleTimeItemModel item) {
        database.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is never reached, so endTransaction in
        // finally rolls the transaction back.
        database.beginTransaction();
        try {
            insertionAdapterOfItem.insert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateStartTime(final int dayNumber, final long startTime) {
        // For example, updateStartTime(3, 540L) binds 540 then 3 and sets start_time of day 3 to
        // 540. With no day-3 row, nothing changes and no error is raised.
        update(updateStartTimeStatement, startTime, dayNumber);
    }

    @Override
    public void updateEndTime(final int dayNumber, final long endTime) {
        update(updateEndTimeStatement, endTime, dayNumber);
    }

    /**
     * Binds the new time to the first argument and the day number to the second.
     */
    private void update(final SharedSQLiteStatement shared, final long time, final int dayNumber) {
        database.assertNotSuspendingTransaction();
        // acquire gives back the cached statement when it is free, or else a new one. The outer
        // finally releases it even when the update fails.
        final SupportSQLiteStatement _stmt = shared.acquire();
        _stmt.bindLong(1, time);
        _stmt.bindLong(2, dayNumber);
        try {
            database.beginTransaction();
            try {
                // The affected-row count this returns is ignored, so a missing day number goes
                // unnoticed.
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            shared.release(_stmt);
        }
    }

    @Override
    public List<SolmeDexScheduleTimeItemModel> getAll() {
        // day_number is the INTEGER PRIMARY KEY, so rows come back in day-number order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM solmedex_schedule_time_item", 0);
        return query(_statement);
    }

    @Override
    public SolmeDexScheduleTimeItemModel getByDayNumber(final int dayNumber) {
        // The 1 reserves one argument slot, which the next line fills with the day number.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM solmedex_schedule_time_item WHERE day_number = ?", 1);
        _statement.bindLong(1, dayNumber);
        final List<SolmeDexScheduleTimeItemModel> _rows = query(_statement);
        // day_number is the primary key, so at most one row matches; no match returns null.
        return _rows.isEmpty() ? null : _rows.get(0);
    }

    /**
     * Runs the query, maps every row and hands the statement back to Room's pool.
     */
    private List<SolmeDexScheduleTimeItemModel> query(final RoomSQLiteQuery _statement) {
        database.assertNotSuspendingTransaction();
        // false asks Room not to copy the cursor into memory, and null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Looking columns up by name makes the mapping independent of SELECT * column order. A
            // missing column throws rather than reading the wrong field.
            final int _cursorIndexOfDayNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "day_number");
            final int _cursorIndexOfDayName = CursorUtil.getColumnIndexOrThrow(_cursor, "day_name");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_in_minute");
            // Sized to the row count up front; an empty table gives an empty list.
            final List<SolmeDexScheduleTimeItemModel> _result = new ArrayList<SolmeDexScheduleTimeItemModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new SolmeDexScheduleTimeItemModel(
                        _cursor.getInt(_cursorIndexOfDayNumber),
                        _cursor.getString(_cursorIndexOfDayName),
                        _cursor.getLong(_cursorIndexOfStartTime),
                        _cursor.getLong(_cursorIndexOfEndTime),
                        _cursor.getInt(_cursorIndexOfDuration)));
            }
            return _result;
        } finally {
            // Runs even if mapping throws, so the cursor is always closed and the query object
            // goes back to Room's pool.
            _cursor.close();
            _statement.release();
        }
    }
}

/*
 * Runs a prepared Room statement against the DAO's roomDatabase and turns the first row, if there
 * is one, into a SessionStatsReportEntity. Columns are read by position 0 through 18 and passed to
 * the entity constructor in that order, so the statement's column order must match it. The cursor
 * is closed and the statement released when call finishes, whether it returns or throws.
 */
package com.weldedor.android.xmediator.core.internal;

import android.database.Cursor;

import com.drabenex.xmediator.core.domain.segmentation.stats.repository.room.SessionStatsReportEntity;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class SessionStatsQuery implements Callable {
    public final SessionStatsDaoImpl database;
    public final RoomSQLiteQuery statement;

    public SessionStatsQuery(SessionStatsDaoImpl sessionStatsDaoImpl, RoomSQLiteQuery roomStatement) {
        this.database = sessionStatsDaoImpl;
        this.statement = roomStatement;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(database.database, statement, false, null);
        try {
            SessionStatsReportEntity entity = null;
            // Only the first row is read. An empty result leaves entity null, so the caller gets
            // null rather than an exception.
            if (cursor.moveToFirst()) {
                // The column types follow the entity constructor: ints at 0, 3–7 and 13–15, longs
                // at 1, 2 and 16–18, and doubles at 8–12.
                int col0 = cursor.getInt(0);
                long col1 = cursor.getLong(1);
                long col2 = cursor.getLong(2);
                int col3 = cursor.getInt(3);
                int col4 = cursor.getInt(4);
                int col5 = cursor.getInt(5);
                int col6 = cursor.getInt(6);
                int col7 = cursor.getInt(7);
                double col8 = cursor.getDouble(8);
                double col9 = cursor.getDouble(9);
                double col10 = cursor.getDouble(10);
                double col11 = cursor.getDouble(11);
                double col12 = cursor.getDouble(12);
                int col13 = cursor.getInt(13);
                int col14 = cursor.getInt(14);
                int col15 = cursor.getInt(15);
                long col16 = cursor.getLong(16);
                long col17 = cursor.getLong(17);
                long col18 = cursor.getLong(18);
                entity = new SessionStatsReportEntity(
                    col0, col1, col2, col3, col4, col5, col6, col7, col8, col9,
                    col10, col11, col12, col13, col14, col15, col16, col17, col18);
            }
            return entity;
        } finally {
            // This runs even when reading a column throws, so a failed mapping still closes the
            // cursor and releases the statement.
            cursor.close();
            this.statement.release();
        }
    }
}

/*
 * Runs the given prepared query against the owning DAO's database and maps only its first row to a
 * SessionStatsReportEntity. The result is null when the query returns no rows, and any rows after
 * the first are ignored.
 */
package com.weldedor.android.xmediator.core.internal;

import android.database.Cursor;

import com.drabenex.xmediator.core.domain.segmentation.stats.repository.room.SessionStatsReportEntity;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class SessionStatsReportCallable implements Callable {
    public final SessionStatsDaoImpl this$0;
    public final RoomSQLiteQuery query;

    public SessionStatsReportCallable(SessionStatsDaoImpl sessionStatsDaoImpl, RoomSQLiteQuery query) {
        this.this$0 = sessionStatsDaoImpl;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.this$0.database, this.query, false, null);
        try {
            // Stays null when moveToFirst finds no row, so callers must handle a missing report.
            SessionStatsReportEntity sessionStatsReportEntity = null;
            // Columns are read by position in the query's select order
            if (cursor.moveToFirst()) {
                // The nineteen positions map to ints, longs and doubles in a fixed order; adding
                // or reordering a selected column means changing these indexes to match.
                sessionStatsReportEntity = new SessionStatsReportEntity(cursor.getInt(0), cursor.getLong(1), cursor.getLong(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getInt(6), cursor.getInt(7), cursor.getDouble(8), cursor.getDouble(9), cursor.getDouble(10), cursor.getDouble(11), cursor.getDouble(12), cursor.getInt(13), cursor.getInt(14), cursor.getInt(15), cursor.getLong(16), cursor.getLong(17), cursor.getLong(18));
            }
            return sessionStatsReportEntity;
        } finally {
            // Closes the cursor and releases the query on every path, including when a column read
            // throws.
            cursor.close();
            this.query.release();
        }
    }
}

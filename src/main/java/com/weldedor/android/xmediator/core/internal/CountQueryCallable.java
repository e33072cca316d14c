/*
 * Runs a Room count query against the database held by WaterfallResultDaoImpl and returns the
 * first column of the first row as a Long.
 */
package com.weldedor.android.xmediator.core.internal;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class CountQueryCallable implements Callable {
    public final WaterfallResultDaoImpl database;
    public final RoomSQLiteQuery query;

    public CountQueryCallable(WaterfallResultDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.database.database, this.query, false, null);
        try {
            // An empty result set yields 0 rather than null, so callers always get a Long.
            return cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
        } finally {
            // Closing the cursor and releasing the query both run even when reading the row
            // throws.
            cursor.close();
            query.release();
        }
    }
}

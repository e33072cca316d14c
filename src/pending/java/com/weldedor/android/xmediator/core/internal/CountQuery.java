/*
 * Counts rows with a bound database query and returns the integer in the first column of the first
 * result row, or 0 when the query returns no rows.
 */
package com.weldedor.android.xmediator.core.internal;

import android.database.Cursor;

import java.util.concurrent.Callable;

import unnamed.BoundQuery;
import unnamed.DbQueries;

public final class CountQuery implements Callable {
    public final AppDatabase database;
    public final BoundQuery query;

    public CountQuery(AppDatabase database, BoundQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = DbQueries.query(database.db, query, false);
        try {
            // Because this is in finally, the cursor is closed and the query released after every
            // call, even when reading fails.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }
}

/*
 * Runs a single-value Room query on the StatsDaoImpl's database and returns the first column of
 * the first row as an Integer, or 0 when the cursor has no rows.
 */
package com.weldedor.android.xmediator.core.internal;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class CountQueryCallable2 implements Callable {
    public final StatsDaoImpl database;
    public final RoomSQLiteQuery query;

    public CountQueryCallable2(StatsDaoImpl statsDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = statsDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        Cursor query = DBUtil.query(this.database.database, this.query, false, null);
        try {
            Integer valueOf = query.moveToFirst() ? Integer.valueOf(query.getInt(0)) : 0;
            return valueOf;
        } finally {
            query.close();
            // Releasing hands the query back to Room's shared pool, so each instance should be
            // called only once.
            this.query.release();
        }
    }
}

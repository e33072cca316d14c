/*
 * Runs a prepared Room query and returns the first column of its first row as a Double, or 0.0
 * when the cursor has no rows.
 */
package com.weldedor.android.xmediator.core.internal;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class DoubleQueryCallable3 implements Callable {
    public final StatsDaoImpl dao;
    public final RoomSQLiteQuery query;

    public DoubleQueryCallable3(StatsDaoImpl statsDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = statsDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        Cursor cursorQuery = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            return Double.valueOf(cursorQuery.moveToFirst() ? cursorQuery.getDouble(0) : 0.0d);
        } finally {
            cursorQuery.close();
            this.query.release();
        }
    }
}

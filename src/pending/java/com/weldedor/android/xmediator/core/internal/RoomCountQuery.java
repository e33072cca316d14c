/*
 * Callable that runs the statement against the DAO's database and returns the first column of the
 * first row as an Integer, or 0 when the result has no rows. The cursor is closed and the
 * statement released in finally, whether reading succeeds or throws.
 */
package com.weldedor.android.xmediator.core.internal;

import android.database.Cursor;

import java.util.concurrent.Callable;

import unnamed.lz5;
import unnamed.of1;

public final class RoomCountQuery implements Callable {
    public final EventCountDao database;
    public final lz5 statement;

    public RoomCountQuery(EventCountDao dao, lz5 query) {
        this.database = dao;
        this.statement = query;
    }

    @Override
    public final Object call() {
        EventCountDao dao = this.database;
        Cursor cursor = of1.b(dao.database, this.statement, false);
        try {
            Integer num = cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : 0;
            return num;
        } finally {
            cursor.close();
            this.statement.release();
        }
    }
}

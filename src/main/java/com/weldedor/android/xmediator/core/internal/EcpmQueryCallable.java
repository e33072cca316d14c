/*
 * Pairs a Room DAO's database with a prepared statement so the query can run later as a Callable;
 * each call reads the rows and then releases the statement.
 */
package com.weldedor.android.xmediator.core.internal;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs WaterfallResultDaoImpl's eCPM query and returns the first column of every row as a Float list.
 */
public final class EcpmQueryCallable implements Callable {
    public final WaterfallResultDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public EcpmQueryCallable(WaterfallResultDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // The cursor's row count sizes the list up front; a query with no rows returns an
            // empty list, not null.
            ArrayList<Float> ecpms = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ecpms.add(cursor.getFloat(0));
            }
            return ecpms;
        } finally {
            // Runs in finally so the cursor closes and the statement goes back to Room's query
            // pool even when a read throws.
            cursor.close();
            this.statement.release();
        }
    }
}

/*
 * Runs a Room statement against the waterfall results database and maps each cursor row into a
 * WaterfallRow, returning the rows as a list.
 */
package com.weldedor.android.xmediator.core.internal;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CursorListCallable implements Callable {
    public final WaterfallResultDaoImpl database;
    public final RoomSQLiteQuery sql;

    public CursorListCallable(WaterfallResultDaoImpl waterfallResultDao, RoomSQLiteQuery roomStatement) {
        this.database = waterfallResultDao;
        this.sql = roomStatement;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.database.database, this.sql, false, null);
        try {
            // Sized from the row count; an empty result gives an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Columns are read by index as float, string, long, long, so the query must select
                // them in that order.
                arrayList.add(new WaterfallRow(cursor.getFloat(0), cursor.getString(1), cursor.getLong(2), cursor.getLong(3)));
            }
            return arrayList;
        } finally {
            // Runs even when mapping throws: the cursor is closed and the statement released at
            // the end of every call.
            cursor.close();
            this.sql.release();
        }
    }
}

/*
 * Runs a Room query on the DAO's database and returns the first column of the first row as a Long.
 * It returns null when there are no rows or when that value is SQL NULL.
 */
package com.weldedor.android.xmediator.core.internal;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class NullableLongQueryCallable implements Callable {
    public final RoomSQLiteQuery $statement;

    public final WaterfallResultDaoImpl dao;

    public NullableLongQueryCallable(WaterfallResultDaoImpl waterfallResultDaoImpl, RoomSQLiteQuery statement) {
        this.dao = waterfallResultDaoImpl;
        this.$statement = statement;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.$statement, false, null);
        try {
            Long l = cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
            return l;
        } finally {
            cursor.close();
            this.$statement.release();
        }
    }
}

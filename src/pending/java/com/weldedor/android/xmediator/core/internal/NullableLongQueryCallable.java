/*
 * Runs a Room query on the DAO's database and returns the first column of the first row as a Long.
 * It returns null when there are no rows or when that value is SQL NULL.
 */
package com.weldedor.android.xmediator.core.internal;

import android.database.Cursor;

import java.util.concurrent.Callable;

import unnamed.QueryUtils;
import unnamed.RoomQuery;

public final class NullableLongQueryCallable implements Callable {
    public final RoomQuery $statement;

    public final WaterfallResultDaoImpl dao;

    public NullableLongQueryCallable(WaterfallResultDaoImpl waterfallResultDaoImpl, RoomQuery statement) {
        this.dao = waterfallResultDaoImpl;
        this.$statement = statement;
    }

    @Override
    public final Object call() {
        Cursor cursor = QueryUtils.query(this.dao.database, this.$statement, false);
        try {
            Long l = cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
            return l;
        } finally {
            cursor.close();
            this.$statement.release();
        }
    }
}

/*
 * Callable that runs a prepared SqlQuery against the dao's database and returns the first column
 * of the first row as a Double. When there are no rows it returns 0.0.
 */
package com.weldedor.android.xmediator.core.internal;

import android.database.Cursor;

import java.util.concurrent.Callable;

import unnamed.DbUtils;
import unnamed.SqlQuery;

public final class ScalarDoubleQuery implements Callable {
    public final StatsDao dao;
    public final SqlQuery query;

    public ScalarDoubleQuery(StatsDao dao, SqlQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Double valueOf;
        Cursor cursor = DbUtils.query(this.dao.database, this.query, false);
        try {
            // moveToFirst is false on an empty result, which gives the 0.0 default in place of an
            // error.
            if (cursor.moveToFirst()) {
                valueOf = Double.valueOf(cursor.getDouble(0));
            } else {
                valueOf = Double.valueOf(0.0d);
            }
            return valueOf;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}

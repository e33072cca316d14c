/*
 * Runs the prepared statement against the dao's database through of1.b and returns the first
 * column of the first row as a Double. The cursor is closed and the statement released in finally,
 * even on failure.
 */
package com.weldedor.android.xmediator.core.internal;

import android.database.Cursor;

import java.util.concurrent.Callable;

import unnamed.lz5;
import unnamed.of1;

public final class DoubleQueryCallable implements Callable {
    public final lz5 $_statement;
    public final QueryDaoImpl this$0;

    public DoubleQueryCallable(QueryDaoImpl dao, lz5 statement) {
        this.this$0 = dao;
        this.$_statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursor = of1.b(this.this$0.database, this.$_statement, false);
        try {
            if (cursor.moveToFirst()) {
                return Double.valueOf(cursor.getDouble(0));
            }
            // With no rows the result is 0.0, so a missing row and a stored zero look the same to
            // the caller.
            return Double.valueOf(0.0d);
        } finally {
            cursor.close();
            this.$_statement.release();
        }
    }
}

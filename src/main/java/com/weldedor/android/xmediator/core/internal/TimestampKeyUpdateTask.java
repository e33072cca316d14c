/*
 * Runs a single statement that takes a timestamp and a key inside a Room transaction and returns
 * Unit; the statement comes from timestampKeyStatement and goes back to it afterwards.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class TimestampKeyUpdateTask implements Callable {
    public final String key;
    public final SessionStatsDaoImpl database;
    public final long timestamp;

    public TimestampKeyUpdateTask(final SessionStatsDaoImpl sessionStatsDaoImpl, final long timestamp, final String key) {
        this.database = sessionStatsDaoImpl;
        this.timestamp = timestamp;
        this.key = key;
    }

    @Override
    public final Object call() {
        final SupportSQLiteStatement statement = this.database.timestampKeyStatement.acquire();
        // The timestamp goes to position 1 and the key to position 2, in a different order from
        // the constructor's arguments; both are set before the transaction begins.
        statement.bindLong(1, this.timestamp);
        statement.bindString(2, this.key);
        try {
            this.database.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // If executeUpdateDelete throws, this line is skipped and endTransaction rolls the
                // transaction back.
                this.database.database.setTransactionSuccessful();
                final Unit unit = Unit.INSTANCE;
                return unit;
            } finally {
                this.database.database.endTransaction();
            }
        } finally {
            // Release runs even after a failure, so the shared statement is always returned for
            // the next task.
            this.database.timestampKeyStatement.release(statement);
        }
    }
}

/*
 * Runs a single statement that takes a timestamp and a key inside a Room transaction and returns
 * Unit; the statement comes from timestampKeyStatement and goes back to it afterwards.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.concurrent.Callable;

import kotlin.Unit;

import unnamed.py6;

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
        final py6 statement = this.database.timestampKeyStatement.acquire();
        // The timestamp goes to position 1 and the key to position 2, in a different order from
        // the constructor's arguments; both are set before the transaction begins.
        statement.N(1, this.timestamp);
        statement.G(2, this.key);
        try {
            this.database.roomDatabase.beginTransaction();
            try {
                statement.w();
                // If statement.w() throws, this line is skipped and endTransaction rolls the
                // transaction back.
                this.database.roomDatabase.setTransactionSuccessful();
                final Unit unit = Unit.a;
                return unit;
            } finally {
                this.database.roomDatabase.endTransaction();
            }
        } finally {
            // Release runs even after a failure, so the shared statement is always returned for
            // the next task.
            this.database.timestampKeyStatement.release(statement);
        }
    }
}

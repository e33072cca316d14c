/*
 * Runs a single timestamp statement inside a Room transaction as a Callable that returns Unit,
 * then hands the statement back to timestampStatement.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.concurrent.Callable;

import kotlin.Unit;

import unnamed.py6;

public final class TimestampUpdateTask implements Callable {
    public final TimestampDaoImpl database;
    public final long timestamp;

    public TimestampUpdateTask(final TimestampDaoImpl dao, final long timestamp) {
        this.database = dao;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        final py6 statement = this.database.timestampStatement.acquire();
        // The timestamp is given to position 1 before the transaction begins.
        statement.N(1, this.timestamp);
        try {
            this.database.roomDatabase.beginTransaction();
            try {
                statement.w();
                this.database.roomDatabase.setTransactionSuccessful();
                final Unit unit = Unit.INSTANCE;
                return unit;
            } finally {
                // If statement.w() throws, setTransactionSuccessful is skipped and endTransaction
                // rolls the transaction back.
                this.database.roomDatabase.endTransaction();
            }
        } finally {
            // The statement is released even when beginTransaction or the write throws, so it can
            // be acquired again.
            this.database.timestampStatement.release(statement);
        }
    }
}

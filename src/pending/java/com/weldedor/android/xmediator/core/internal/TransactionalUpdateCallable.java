/*
 * Callable that takes the DAO's shared update statement, passes it the timestamp with index 1 and
 * the key with index 2, and runs w() on it inside a database transaction, returning Unit. The
 * transaction ends in the inner finally and the statement goes back to updateStatement in the
 * outer finally, so both steps run even when the write throws.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.concurrent.Callable;

import kotlin.Unit;

import unnamed.py6;

public final class TransactionalUpdateCallable implements Callable {
    public final String key;
    public final SessionStatsDaoImpl database;
    public final long timestamp;

    public TransactionalUpdateCallable(SessionStatsDaoImpl dao, long j, String str) {
        this.database = dao;
        this.timestamp = j;
        this.key = str;
    }

    @Override
    public final Object call() {
        SessionStatsDaoImpl dao = this.database;
        py6 statement = dao.updateStatement.acquire();
        statement.N(1, this.timestamp);
        statement.G(2, this.key);

        Unit unit;
        try {
            dao.database.beginTransaction();

            try {
                statement.w();
                // This runs only after w() returns, so a throwing write ends the transaction
                // without it being marked successful.
                dao.database.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            dao.updateStatement.release(statement);
        }
        return unit;
    }
}

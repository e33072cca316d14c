/*
 * Runs the shared updateStatement of a SessionStatsDaoImpl once inside a transaction, with value
 * bound to the first parameter and key to the second, and returns Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.concurrent.Callable;

import kotlin.Unit;

import unnamed.SqlStatement;

public final class ExecuteUpdateCallable2 implements Callable {
    public final SessionStatsDaoImpl database;
    public final double value;
    public final String key;

    public ExecuteUpdateCallable2(
            SessionStatsDaoImpl sessionStatsDaoImpl,
            double fsStats,
            String fsPrice
    ) {
        this.database = sessionStatsDaoImpl;
        this.value = fsStats;
        this.key = fsPrice;
    }

    @Override
    public final Object call() {
        SqlStatement acquire = database.updateStatement.acquire();
        acquire.bindDouble(1, value);
        acquire.bindString(2, key);
        Unit result;
        // setTransactionSuccessful is reached only when executeUpdate returns. endTransaction and
        // release run in finally blocks on every path, so the acquired statement always goes back
        // even when the update throws.
        try {
            database.db.beginTransaction();
            try {
                acquire.executeUpdate();
                database.db.setTransactionSuccessful();
                result = Unit.INSTANCE;
            } finally {
                database.db.endTransaction();
            }
        } finally {
            database.updateStatement.release(acquire);
        }
        return result;
    }
}

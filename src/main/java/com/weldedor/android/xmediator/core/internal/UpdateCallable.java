/*
 * Runs one pooled prepared statement from StatsDaoImpl inside a database transaction, binding key
 * as parameter 1 and value as parameter 2, and returns Unit once the update or delete commits.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateCallable implements Callable {

    public final String key;
    public final int value;
    public final StatsDaoImpl database;

    public UpdateCallable(StatsDaoImpl statsDaoImpl, String key, int value) {
        this.database = statsDaoImpl;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object call() {
        Object result;
        // The statement is borrowed from the DAO's pool and handed back in the outer finally, even
        // when execution or the transaction throws.
        SupportSQLiteStatement statement = this.database.statementPool.acquire();
        statement.bindString(1, this.key);
        statement.bindLong(2, this.value);
        try {
            this.database.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.database.setTransactionSuccessful();
                result = Unit.INSTANCE;
            } finally {
                this.database.database.endTransaction();
            }
            return result;
        } finally {
            this.database.statementPool.release(statement);
        }
    }
}

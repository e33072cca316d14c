/*
 * Runs one pooled update statement inside a transaction, binding the double to the first parameter
 * and the key to the second. The statement goes back to updateStatementPool in the outer finally,
 * even when the update throws. The transaction commits only after executeUpdateDelete returns.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateDoubleAndStringCallable implements Callable {

    public final String key;
    public final double value;
    public final SessionStatsDaoImpl database;

    public UpdateDoubleAndStringCallable(SessionStatsDaoImpl database, double value, String key) {
        this.database = database;
        this.value = value;
        this.key = key;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = database.updateStatementPool.acquire();
        statement.bindDouble(1, value);
        statement.bindString(2, this.key);
        try {
            database.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.database.setTransactionSuccessful();
                // The changed-row count is dropped, and callers receive Unit.
                return Unit.INSTANCE;
            } finally {
                database.database.endTransaction();
            }
        } finally {
            database.updateStatementPool.release(statement);
        }
    }
}

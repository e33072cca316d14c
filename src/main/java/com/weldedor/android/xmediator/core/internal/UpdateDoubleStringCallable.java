/*
 * Runs one update through the DAO's reusable prepared statement, binding the double to placeholder
 * 1 and the string to placeholder 2. It commits the update in a transaction and returns Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateDoubleStringCallable implements Callable {
    public final SessionStatsDaoImpl dao;
    public final double value;
    public final String key;

    public UpdateDoubleStringCallable(SessionStatsDaoImpl sessionStatsDaoImpl, double d, String str) {
        this.dao = sessionStatsDaoImpl;
        this.value = d;
        this.key = str;
    }

    @Override
    public final Object call() {
        // The acquired statement is handed back in the outer finally, even when the update throws.
        SupportSQLiteStatement statement = this.dao.updateStatement.acquire();
        statement.bindDouble(1, this.value);
        statement.bindString(2, this.key);
        Unit result;
        try {
            this.dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // The transaction is marked successful only after the update has run; if
                // executeUpdateDelete throws, endTransaction ends it without commit and the
                // exception propagates.
                this.dao.database.setTransactionSuccessful();
                result = Unit.INSTANCE;
            } finally {
                this.dao.database.endTransaction();
            }
        } finally {
            this.dao.updateStatement.release(statement);
        }
        return result;
    }
}

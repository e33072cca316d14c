/*
 * Runs one pooled prepared statement from SessionStatsDaoImpl inside a database transaction,
 * binding value as parameter 1 and key as parameter 2, and returns Unit once it commits.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteCallable implements Callable {

    public final long value;
    public final String key;
    public final SessionStatsDaoImpl dao;

    public DeleteCallable(SessionStatsDaoImpl sessionStatsDaoImpl, long value, String key) {
        this.dao = sessionStatsDaoImpl;
        this.value = value;
        this.key = key;
    }

    @Override
    public final Object call() {
        Object result;
        // The parameter order is the reverse of UpdateCallable's. The statement returns to the
        // pool in the outer finally, even when execution or the transaction throws.
        SupportSQLiteStatement statement = this.dao.statementPool.acquire();
        statement.bindLong(1, this.value);
        statement.bindString(2, this.key);
        try {
            this.dao.db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.dao.db.setTransactionSuccessful();
                result = Unit.INSTANCE;
            } finally {
                this.dao.db.endTransaction();
            }
            return result;
        } finally {
            this.dao.statementPool.release(statement);
        }
    }
}

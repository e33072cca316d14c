/*
 * Runs one prepared SQLite update inside a transaction, binding a long value and a string key, and
 * returns Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.concurrent.Callable;

import kotlin.Unit;

import unnamed.SupportSQLiteStatement;

public final class UpdateLongStringCallable implements Callable {
    public final SessionStatsDaoImpl dao;
    public final long value;
    public final String key;

    public UpdateLongStringCallable(SessionStatsDaoImpl sessionStatsDaoImpl, long j, String str) {
        this.dao = sessionStatsDaoImpl;
        this.value = j;
        this.key = str;
    }

    @Override
    public final Object call() {
        SessionStatsDaoImpl sessionStatsDaoImpl = this.dao;
        // The statement is borrowed from the shared updateStatement holder and is released in the
        // outer finally, even when the transaction throws.
        SupportSQLiteStatement supportSQLiteStatementAcquire = sessionStatsDaoImpl.updateStatement.acquire();
        // Placeholder 1 receives the value and placeholder 2 the key; the SQL text belongs to the
        // statement holder.
        supportSQLiteStatementAcquire.bindLong(1, this.value);
        supportSQLiteStatementAcquire.bindString(2, this.key);
        try {
            sessionStatsDaoImpl.database.beginTransaction();
            try {
                supportSQLiteStatementAcquire.executeUpdateDelete();
                // The transaction is marked successful only after the update returns; if the
                // update throws, this step is skipped and endTransaction rolls the change back.
                sessionStatsDaoImpl.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                sessionStatsDaoImpl.database.endTransaction();
            }
        } finally {
            sessionStatsDaoImpl.updateStatement.release(supportSQLiteStatementAcquire);
        }
    }
}

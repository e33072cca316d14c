/*
 * Runs the DAO's shared update statement inside a database transaction and returns Unit. The value
 * is bound to the first parameter and the key to the second.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.concurrent.Callable;

import kotlin.Unit;

import unnamed.SupportSQLiteStatement;

public final class UpdateTransactionCallable implements Callable {
    public final SessionStatsDaoImpl dao;
    public final double value;
    public final String key;

    public UpdateTransactionCallable(SessionStatsDaoImpl sessionStatsDaoImpl, double value, String str) {
        this.dao = sessionStatsDaoImpl;
        this.value = value;
        this.key = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SessionStatsDaoImpl sessionStatsDaoImpl = this.dao;
        SupportSQLiteStatement statement = sessionStatsDaoImpl.updateStatement.acquire();
        statement.bindDouble(1, this.value);
        statement.bindString(2, this.key);
        try {
            // The transaction begins only after binding. If w() throws, setTransactionSuccessful
            // is skipped, so endTransaction rolls the change back.
            sessionStatsDaoImpl.database.beginTransaction();
            try {
                statement.w();
                sessionStatsDaoImpl.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                sessionStatsDaoImpl.database.endTransaction();
            }
        } finally {
            // The outer finally hands the statement back to the DAO's shared holder even when the
            // transaction fails, so the next caller can acquire it.
            sessionStatsDaoImpl.updateStatement.release(statement);
        }
    }
}

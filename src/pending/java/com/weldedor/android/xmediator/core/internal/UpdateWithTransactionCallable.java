/*
 * Runs one prepared update on the dao's shared statement inside a database transaction, binding
 * value to position 1 and key to position 2, and returns Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.concurrent.Callable;

import kotlin.Unit;

import unnamed.SupportSQLiteStatement;

public final class UpdateWithTransactionCallable implements Callable {
    public final StoreDao dao;
    public final long value;
    public final String key;

    public UpdateWithTransactionCallable(StoreDao dao, long value, String key) {
        this.dao = dao;
        this.value = value;
        this.key = key;
    }

    @Override
    public final Object call() {
        // The statement is borrowed from a shared holder, and the outer finally returns it even if
        // the transaction throws.
        SupportSQLiteStatement statement = dao.updateStatement.acquire();
        statement.bindLong(1, this.value);
        statement.bindString(2, key);
        Unit result;
        try {
            dao.database.beginTransaction();
            try {
                statement.w();
                dao.database.setTransactionSuccessful();
                result = Unit.INSTANCE;
            } finally {
                // Ends the transaction on every path; it is committed only when
                // setTransactionSuccessful was reached, so a throw from w rolls it back.
                dao.database.endTransaction();
            }
        } finally {
            dao.updateStatement.release(statement);
        }
        return result;
    }
}

/*
 * Runs the DAO's prepared delete statement inside a database transaction, binding timestamp to the
 * first parameter and count to the second, and returns Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteTransactionCallable implements Callable {
    public final WaterfallResultDaoImpl dao;
    public final long timestamp;
    public final int count;

    public DeleteTransactionCallable(WaterfallResultDaoImpl waterfallResultDaoImpl, long timestamp, int count) {
        this.dao = waterfallResultDaoImpl;
        this.timestamp = timestamp;
        this.count = count;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statementAcquire = this.dao.deleteStatement.acquire();
        statementAcquire.bindLong(1, this.timestamp);
        statementAcquire.bindLong(2, this.count);
        try {
            this.dao.database.beginTransaction();
            try {
                statementAcquire.executeUpdateDelete();
                // Success is marked only after the delete returns, so endTransaction commits on
                // success and rolls back if executeUpdateDelete throws.
                this.dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.dao.database.endTransaction();
            }
        } finally {
            // The statement is handed back on every exit from the try, including when
            // beginTransaction itself throws.
            this.dao.deleteStatement.release(statementAcquire);
        }
    }
}

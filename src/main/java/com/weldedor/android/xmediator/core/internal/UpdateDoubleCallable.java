/*
 * Runs one prepared SQLite update inside a transaction, binding a double value and a string key,
 * and returns Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateDoubleCallable implements Callable {
    public final SessionStatsRepository2 dao;
    public final double value;
    public final String key;

    public UpdateDoubleCallable(SessionStatsRepository2 metricsDao, double d, String str) {
        this.dao = metricsDao;
        this.value = d;
        this.key = str;
    }

    @Override
    public final Object call() {
        SessionStatsRepository2 metricsDao = this.dao;
        // The statement is borrowed from the cleanupDao holder and is released in the outer
        // finally even when the transaction throws.
        SupportSQLiteStatement supportSQLiteStatementAcquire = metricsDao.cleanupDao.acquire();
        // Placeholder 1 receives the value and placeholder 2 the key; the SQL text belongs to the
        // statement holder.
        supportSQLiteStatementAcquire.bindDouble(1, this.value);
        supportSQLiteStatementAcquire.bindString(2, this.key);
        try {
            metricsDao.database.beginTransaction();
            try {
                supportSQLiteStatementAcquire.executeUpdateDelete();
                // The transaction is marked successful only after the update returns; if the
                // update throws, this step is skipped and endTransaction rolls the change back.
                metricsDao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                metricsDao.database.endTransaction();
            }
        } finally {
            metricsDao.cleanupDao.release(supportSQLiteStatementAcquire);
        }
    }
}

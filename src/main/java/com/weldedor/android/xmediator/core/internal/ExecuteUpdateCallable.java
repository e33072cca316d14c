/*
 * Runs one statement from the dao's deletionAdapter inside a database transaction, passing traceId
 * and sizeLimit to it through bindLong with indices 1 and 2. The transaction is marked successful
 * only when executeUpdateDelete() returns normally, and endTransaction runs in every case. The statement is always
 * released back to the adapter, even if beginTransaction throws.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

public final class ExecuteUpdateCallable implements Callable {
    public final int $sizeLimit;
    public final long $traceId;
    public final WaterfallResultDaoImpl this$0;

    public ExecuteUpdateCallable(WaterfallResultDaoImpl dao, long traceId, int sizeLimit) {
        this.this$0 = dao;
        this.$traceId = traceId;
        this.$sizeLimit = sizeLimit;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Unit unit;
        SupportSQLiteStatement statement = this.this$0.deletionAdapter.acquire();
        statement.bindLong(1, this.$traceId);
        statement.bindLong(2, this.$sizeLimit);
        try {
            this.this$0.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.this$0.database.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                this.this$0.database.endTransaction();
            }
            return unit;
        } finally {
            this.this$0.deletionAdapter.release(statement);
        }
    }
}

/*
 * Runs SessionStatsDaoImpl's shared prepared statement in its own transaction, with a double bound
 * as parameter 1 and a string key as parameter 2, packaged as a Callable that returns Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateDoubleStringCallable2 implements Callable {
    public final SessionStatsDaoImpl owner;
    public final double value;
    public final String key;

    public UpdateDoubleStringCallable2(SessionStatsDaoImpl sessionStatsDao, double value, String key) {
        this.owner = sessionStatsDao;
        this.value = value;
        this.key = key;
    }

    @Override
    public final Object call() {
        // The statement is borrowed from the owner's shared nativeImpressionStatement and must be
        // handed back on every path, which the outer finally does.
        SupportSQLiteStatement statement = this.owner.nativeImpressionStatement.acquire();
        statement.bindDouble(1, this.value);
        statement.bindString(2, this.key);
        try {
            this.owner.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Marking success before endTransaction commits the update; if executeUpdateDelete
                // throws, this step is skipped and endTransaction rolls back.
                this.owner.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            }
            finally {
                this.owner.database.endTransaction();
            }
        }
        finally {
            this.owner.nativeImpressionStatement.release(statement);
        }
    }
}

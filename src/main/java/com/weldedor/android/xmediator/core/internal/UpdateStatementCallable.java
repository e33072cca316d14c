/*
 * Runs StatsDaoImpl's prepared updateStatement in its own transaction, with a long timestamp as
 * parameter 1 and a string key as parameter 2, and returns Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateStatementCallable implements Callable {
    public final StatsDaoImpl owner;
    public final long timestamp;
    public final String key;

    public UpdateStatementCallable(StatsDaoImpl statsDaoImpl, long timestamp, String key) {
        this.owner = statsDaoImpl;
        this.timestamp = timestamp;
        this.key = key;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.owner.updateStatement.acquire();
        statement.bindLong(1, this.timestamp);
        statement.bindString(2, this.key);
        // The release sits in the outer finally, so the statement goes back to the owner even when
        // beginTransaction or the update throws.
        try {
            this.owner.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.owner.database.setTransactionSuccessful();
                // This is reached only after success is marked, so the endTransaction below
                // commits.
                return Unit.INSTANCE;
            }
            finally {
                this.owner.database.endTransaction();
            }
        }
        finally {
            this.owner.updateStatement.release(statement);
        }
    }
}

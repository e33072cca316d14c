/*
 * Deletes one stats row by id inside a database transaction, using the owner's shared delete
 * statement, and returns Unit once the transaction ends.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByIdCallable implements Callable {
    public final StatsDaoImpl owner;
    public final long id;

    public DeleteByIdCallable(StatsDaoImpl owner, long id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public Object call() {

        // The acquired statement is handed back through release in the outer finally, so it is
        // returned even when the update or the transaction throws.
        SupportSQLiteStatement acquire = owner.deleteStatement.acquire();
        acquire.bindLong(1, id);

        Unit unit;
        try {
            owner.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                owner.database.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                owner.database.endTransaction();
            }
        } finally {
            owner.deleteStatement.release(acquire);
        }
        return unit;
    }
}

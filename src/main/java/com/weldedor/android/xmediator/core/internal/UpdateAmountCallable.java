/*
 * Sets an amount on the rows matched by a string key, using the owner's reusable update statement
 * inside a transaction.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateAmountCallable implements Callable {
    public final SessionStatsDaoImpl owner;
    public final double amount;
    public final String key;

    public UpdateAmountCallable(SessionStatsDaoImpl sessionStatsDaoImpl, double d, String str) {
        this.owner = sessionStatsDaoImpl;
        this.amount = d;
        this.key = str;
    }
    @Override
    public final Object call() {
        // The acquired statement is released in the outer finally even when the update throws, so
        // the owner can hand it out again.
        SupportSQLiteStatement stmt = this.owner.updateAmountStatement.acquire();
        stmt.bindDouble(1, this.amount);
        stmt.bindString(2, this.key);
        try {
            this.owner.database.beginTransaction();
            try {
                // The affected row count is discarded, so a key that matches no row is not treated
                // as an error.
                stmt.executeUpdateDelete();
                this.owner.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.owner.database.endTransaction();
            }
        } finally {
            this.owner.updateAmountStatement.release(stmt);
        }
    }
}

/*
 * Sets a long value on the row picked by a string key through SessionStatsDaoImpl's shared
 * primaryLongUpdate statement, inside one transaction, and returns Unit; the row count from
 * executeUpdateDelete is dropped, so a key with no row still returns Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PrimaryLongUpdateCallable implements Callable {
    public final SessionStatsDaoImpl database;
    public final long value;
    public final String key;

    public PrimaryLongUpdateCallable(SessionStatsDaoImpl sessionStatsDaoImpl, long j, String str) {
        this.database = sessionStatsDaoImpl;
        this.value = j;
        this.key = str;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.database.primaryLongUpdate.acquire();
        statement.bindLong(1, this.value);
        statement.bindString(2, this.key);
        Unit unit;
        try {
            this.database.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.database.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                // Commits only when setTransactionSuccessful ran; an exception from
                // executeUpdateDelete rolls the change back.
                this.database.database.endTransaction();
            }
        } finally {
            // The outer finally hands the statement back even when beginTransaction throws.
            this.database.primaryLongUpdate.release(statement);
        }
        return unit;
    }
}

/*
 * Writes a double onto the row picked by a string key through DoubleValueDaoImpl's shared
 * updateStatement, inside one transaction on its db, and returns Unit regardless of how many rows
 * changed.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DoubleUpdateCallable implements Callable {

    public final DoubleValueDaoImpl database;
    public final double value;
    public final String key;

    public DoubleUpdateCallable(DoubleValueDaoImpl database, double d, String str) {
        this.database = database;
        this.value = d;
        this.key = str;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.database.updateStatement.acquire();
        // Bind order is fixed: the value at index 1, the key at index 2.
        statement.bindDouble(1, this.value);
        statement.bindString(2, this.key);
        Unit unit;
        try {
            this.database.db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.db.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                // endTransaction commits only if setTransactionSuccessful ran; an exception from
                // executeUpdateDelete rolls back.
                this.database.db.endTransaction();
            }
        } finally {
            // Runs even if beginTransaction fails, so the shared statement always goes back to the
            // DAO.
            this.database.updateStatement.release(statement);
        }
        return unit;
    }
}

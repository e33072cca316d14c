/*
 * Writes one name and value pair through the shared statement from database.upsertStatement inside
 * a transaction, returning Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.concurrent.Callable;

import kotlin.Unit;

import unnamed.py6;

public final class UpsertCallable implements Callable {
    public final UpsertDao database;
    public final String name;
    public final int value;

    public UpsertCallable(UpsertDao database, String name, int value) {
        this.database = database;
        this.name = name;
        this.value = value;
    }

    @Override
    public final Object call() {
        final py6 statement = database.upsertStatement.acquire();
        statement.G(1, this.name);
        statement.N(2, this.value);
        try {
            // The statement is filled before the transaction begins. If w() throws,
            // setTransactionSuccessful is skipped, endTransaction still runs and the exception
            // propagates. The outer finally always hands the statement back.
            database.database.beginTransaction();
            try {
                statement.w();
                database.database.setTransactionSuccessful();
                Unit result = Unit.INSTANCE;
                return result;
            } finally {
                database.database.endTransaction();
            }
        } finally {
            database.upsertStatement.release(statement);
        }
    }
}

/*
 * Inserts one waterfall-result entity through the DAO's insertion adapter inside a database
 * transaction, wrapped as a Callable that returns Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertTransactionCallable implements Callable<Unit> {
    public final WaterfallResultDaoImpl dao;
    public final WaterfallResultEntity entity;

    public InsertTransactionCallable(WaterfallResultDaoImpl waterfallResultDaoImpl, WaterfallResultEntity waterfallResultEntity) {
        this.dao = waterfallResultDaoImpl;
        this.entity = waterfallResultEntity;
    }

    @Override
    public final Unit call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertionAdapter.insert(this.entity);
            // If the insert throws, this line is skipped and the finally block still ends the
            // transaction, so the insert is rolled back rather than committed.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}

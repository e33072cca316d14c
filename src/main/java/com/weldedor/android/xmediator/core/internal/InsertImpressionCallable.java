/*
 * Inserts one impression entity through the DAO's insertion adapter inside a database transaction
 * and returns Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.segmentation.impressions.repository.room.ImpressionEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertImpressionCallable implements Callable {
    public final StatsDaoImpl database;
    public final ImpressionEntity entity;

    public InsertImpressionCallable(StatsDaoImpl statsDaoImpl, ImpressionEntity impressionEntity) {
        this.database = statsDaoImpl;
        this.entity = impressionEntity;
    }
    @Override
    public final Object call() {
        this.database.database.beginTransaction();
        try {
            this.database.insertionAdapter.insert(this.entity);
            // Success is marked before endTransaction, which commits the insert. If insert throws,
            // the finally block ends the transaction without that mark, so the insert is rolled
            // back.
            this.database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.database.database.endTransaction();
        }
    }
}

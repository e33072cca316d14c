package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.segmentation.impressions.repository.room.ImpressionEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertImpressionCallable implements Callable {
    public final RoomImpressionDao database;
    public final ImpressionEntity entity;

    public InsertImpressionCallable(RoomImpressionDao roomImpressionDao, ImpressionEntity impressionEntity) {
        this.database = roomImpressionDao;
        this.entity = impressionEntity;
    }
    @Override
    public final Object call() {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        this.database.db.beginTransaction();
        try {
            this.database.insertionAdapter.insert(this.entity);
            this.database.db.setTransactionSuccessful();
            // Returns Unit because the Callable only signals completion.
            return Unit.a;
        } finally {
            this.database.db.endTransaction();
        }
    }
}

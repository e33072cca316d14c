/*
 * Ties the session-stats Room database to two helpers, PurchaseInsertAdapter and
 * PurchaseAmountUpdateQuery. Both are created once in the constructor from that same database,
 * which is also kept as a field.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.segmentation.stats.repository.room.SessionStatsDatabase;

import unnamed.RoomDatabase;

public final class SessionStatsRepository2 implements SessionStatsRepository {

    public final RoomDatabase database;
    public final PurchaseInsertAdapter entityDao;
    public final PurchaseAmountUpdateQuery cleanupDao;

    public SessionStatsRepository2(SessionStatsDatabase sessionStatsDatabase) {
        this.database = sessionStatsDatabase;
        this.entityDao = new PurchaseInsertAdapter(sessionStatsDatabase);
        this.cleanupDao = new PurchaseAmountUpdateQuery(sessionStatsDatabase);
    }
}

/*
 * Ties the session-stats Room database to two helpers, PurchaseInsertionAdapter and
 * PurchaseAmountUpdateQuery. Both are created once in the constructor from that same database,
 * which is also kept as a field.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.drabenex.xmediator.core.domain.segmentation.purchases.repository.room.PurchasesStatsReportEntity;
import com.drabenex.xmediator.core.domain.segmentation.stats.repository.room.SessionStatsDatabase;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SessionStatsRepository2 implements PurchasesDatabase {

    public final RoomDatabase database;
    public final PurchaseInsertionAdapter entityDao;
    public final PurchaseAmountUpdateQuery cleanupDao;

    public SessionStatsRepository2(SessionStatsDatabase sessionStatsDatabase) {
        this.database = sessionStatsDatabase;
        this.entityDao = new PurchaseInsertionAdapter(sessionStatsDatabase);
        this.cleanupDao = new PurchaseAmountUpdateQuery(sessionStatsDatabase);
    }

    @Override
    public Object insertPurchase(PurchaseEntity entity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.Companion.execute(database, true, () -> {
            database.beginTransaction();
            try {
                long rowId = entityDao.insertAndReturnId(entity);
                database.setTransactionSuccessful();
                return rowId;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object queryWithoutUsd(Continuation<? super List<PurchaseEntity>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM purchases WHERE amount_usd IS NULL", 0);
        return CoroutinesRoom.Companion.execute(database, false, DBUtil.createCancellationSignal(), new PurchaseListQuery(this, query), continuation);
    }

    @Override
    public Object updateUsd(String id, double usdAmount, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(database, true, new UpdateDoubleCallable(this, usdAmount, id), continuation);
    }

    @Override
    public Object queryLifetime(Continuation<? super List<PurchasesStatsReportEntity>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(STATS + " GROUP BY sku", 0);
        return CoroutinesRoom.Companion.execute(database, false, DBUtil.createCancellationSignal(), new PurchasesStatsQuery(this, query), continuation);
    }

    @Override
    public Object querySession(String sessionId, Continuation<? super List<PurchasesStatsReportEntity>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(STATS + " WHERE session_id = ? GROUP BY sku", 1);
        query.bindString(1, sessionId);
        return CoroutinesRoom.Companion.execute(database, false, DBUtil.createCancellationSignal(), new PurchasesStatsCallable(this, query), continuation);
    }

    @Override
    public Object queryStats(long from, long to, Continuation<? super List<PurchasesStatsReportEntity>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(STATS + " WHERE date BETWEEN ? AND ? GROUP BY sku", 2);
        query.bindLong(1, from);
        query.bindLong(2, to);
        return CoroutinesRoom.Companion.execute(database, false, DBUtil.createCancellationSignal(), new PurchasesStatsReportCallable(this, query), continuation);
    }

    /** Per sku: purchases, USD total of the converted ones, purchases not converted yet. */
    private static final String STATS = "SELECT sku, COUNT(*), SUM(amount_usd), SUM(amount_usd IS NULL) FROM purchases";
}

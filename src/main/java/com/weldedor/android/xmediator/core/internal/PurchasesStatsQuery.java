/*
 * Runs a prepared Room query against the repository's database and turns each result row into a
 * PurchasesStatsReportEntity, returning them all in a list. It is a Callable, so the caller picks
 * the thread. Each run closes the cursor and releases the query, so an instance serves one call.
 */
package com.weldedor.android.xmediator.core.internal;

import android.database.Cursor;

import com.drabenex.xmediator.core.domain.segmentation.purchases.repository.room.PurchasesStatsReportEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class PurchasesStatsQuery implements Callable {
    public final SessionStatsRepository2 repository;
    public final RoomSQLiteQuery query;

    public PurchasesStatsQuery(SessionStatsRepository2 sessionStatsRepository2, RoomSQLiteQuery roomSQLiteQuery) {
        this.repository = sessionStatsRepository2;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursor = DBUtil.query(this.repository.database, this.query, false, null);
        try {
            // The list is sized from the row count up front. An empty result gives an empty list,
            // never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Columns: sku, count, USD total, unconverted count in query order.
                arrayList.add(new PurchasesStatsReportEntity(cursor.isNull(0) ? null : cursor.getString(0), cursor.getInt(1), cursor.getDouble(2), cursor.getInt(3)));
            }
            return arrayList;
        } finally {
            cursor.close();
            // Release happens after close, even when mapping a row throws, so the query must not
            // be reused once this returns.
            this.query.release();
        }
    }
}

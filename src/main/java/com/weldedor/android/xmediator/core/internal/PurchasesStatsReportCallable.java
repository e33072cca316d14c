/*
 * Runs the given prepared query against the owning DAO's database and turns every row into a
 * PurchasesStatsReportEntity. The rows come back as a list in cursor order, and the list is empty
 * when the query matches nothing.
 */
package com.weldedor.android.xmediator.core.internal;

import android.database.Cursor;

import com.drabenex.xmediator.core.domain.segmentation.purchases.repository.room.PurchasesStatsReportEntity;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PurchasesStatsReportCallable implements Callable {
    public final SessionStatsRepository2 this$0;
    public final RoomSQLiteQuery query;

    public PurchasesStatsReportCallable(SessionStatsRepository2 purchasesStatsDaoImpl, RoomSQLiteQuery query) {
        this.this$0 = purchasesStatsDaoImpl;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.this$0.database, this.query, false, null);
        try {
            // Sized from the row count, so the list grows no further while it is filled.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Columns are read by position: column 0 may be SQL NULL and becomes a null
                // string, and columns 1 to 3 are read as int, double and int, so the query's
                // select order must match.
                arrayList.add(new PurchasesStatsReportEntity(cursor.isNull(0) ? null : cursor.getString(0), cursor.getInt(1), cursor.getDouble(2), cursor.getInt(3)));
            }
            return arrayList;
        } finally {
            // Runs even when mapping throws, so the cursor is closed and the query released on
            // every path.
            cursor.close();
            this.query.release();
        }
    }
}

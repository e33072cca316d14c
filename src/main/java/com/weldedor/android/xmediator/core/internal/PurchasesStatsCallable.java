/*
 * Runs a room query on the PurchasesStatsDao database and turns every row into a
 * PurchasesStatsReportEntity. Columns are read by position: a nullable text key, then an int
 * count, a double amount and an int quantity.
 */
package com.weldedor.android.xmediator.core.internal;

import android.database.Cursor;

import com.drabenex.xmediator.core.domain.segmentation.purchases.repository.room.PurchasesStatsReportEntity;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PurchasesStatsCallable implements Callable {
    public final SessionStatsRepository2 database;
    public final RoomSQLiteQuery query;

    public PurchasesStatsCallable(SessionStatsRepository2 database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() {
        // The query runs outside the try, so a failing query skips the finally block and the
        // cursor close with it.
        Cursor cursor = DBUtil.query(this.database.database, this.query, false, null);
        ArrayList arrayList;
        try {
            arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only column 0 is checked for SQL NULL; the numeric columns are read as they
                // come.
                String key = cursor.isNull(0) ? null : cursor.getString(0);
                int count = cursor.getInt(1);
                double amount = cursor.getDouble(2);
                int quantity = cursor.getInt(3);
                arrayList.add(new PurchasesStatsReportEntity(key, count, amount, quantity));
            }
        } finally {
            cursor.close();
            this.query.release();
        }
        return arrayList;
    }
}

/*
 * Callable that runs the query on SessionStatsRepository2's database and turns every row into a
 * PurchaseEntity, returning them in cursor order in an ArrayList, which is empty when no rows
 * match. Column indexes are looked up once by name before the loop. The cursor is closed and the
 * statement released in finally, so both happen even if reading a row throws.
 */
package com.weldedor.android.xmediator.core.internal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class PurchaseListQuery implements Callable {
    public final SessionStatsRepository2 database;
    public final RoomSQLiteQuery statement;

    public PurchaseListQuery(SessionStatsRepository2 sessionStatsRepository2, RoomSQLiteQuery query) {
        this.database = sessionStatsRepository2;
        this.statement = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.database.database, this.statement, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "session_id");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            int currencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
            int amountUsdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount_usd");
            int skuIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sku");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            // The list starts with room for the cursor's row count, so adding rows does not grow
            // it.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // id, session_id, date, amount and currency are read without null checks, so
                // PurchaseEntity receives whatever the cursor returns for them.
                String id = cursor.getString(idIndex);
                String sessionId = cursor.getString(sessionIdIndex);
                long date = cursor.getLong(dateIndex);
                double amount = cursor.getDouble(amountIndex);
                String currency = cursor.getString(currencyIndex);
                // amount_usd, sku and name may be NULL: isNull is checked first because getDouble
                // cannot return null, and the entity gets null for those fields.
                Double amountUsd = cursor.isNull(amountUsdIndex) ? null : cursor.getDouble(amountUsdIndex);
                String sku = cursor.isNull(skuIndex) ? null : cursor.getString(skuIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                PurchaseEntity purchase = new PurchaseEntity(id, sessionId, date, amount, currency, amountUsd, sku, name);
                arrayList.add(purchase);
            }
            return arrayList;
        } finally {
            cursor.close();
            this.statement.release();
        }
    }
}

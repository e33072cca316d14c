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

import unnamed.ee1;
import unnamed.lz5;
import unnamed.of1;

public final class PurchaseListQuery implements Callable {
    public final SessionStatsRepository2 database;
    public final lz5 statement;

    public PurchaseListQuery(SessionStatsRepository2 sessionStatsRepository2, lz5 query) {
        this.database = sessionStatsRepository2;
        this.statement = query;
    }

    @Override
    public final Object call() {
        SessionStatsRepository2 sessionStatsRepository2 = this.database;
        Cursor cursor = of1.b(sessionStatsRepository2.database, this.statement, false);
        try {
            int idIndex = ee1.b(cursor, "id");
            int sessionIdIndex = ee1.b(cursor, "session_id");
            int dateIndex = ee1.b(cursor, "date");
            int amountIndex = ee1.b(cursor, "amount");
            int currencyIndex = ee1.b(cursor, "currency");
            int amountUsdIndex = ee1.b(cursor, "amount_usd");
            int skuIndex = ee1.b(cursor, "sku");
            int nameIndex = ee1.b(cursor, "name");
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

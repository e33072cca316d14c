/*
 * Room query that sets amount_usd on the purchases row with the given id; bind the amount first
 * and the id second.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PurchaseAmountUpdateQuery extends SharedSQLiteStatement {
    public PurchaseAmountUpdateQuery(RoomDatabase roomdatabase) {
        super(roomdatabase);
    }

    @Override
    public final String createQuery() {
        return "\n        UPDATE purchases\n        SET amount_usd = ?\n        WHERE id = ?\n        ";
    }
}

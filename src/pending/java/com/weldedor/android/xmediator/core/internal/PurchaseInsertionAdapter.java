package com.weldedor.android.xmediator.core.internal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds PurchaseEntity rows to the purchases insert.
 */
public final class PurchaseInsertionAdapter extends EntityInsertionAdapter {
    public PurchaseInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object entityObj) {
        PurchaseEntity entity = (PurchaseEntity) entityObj;
        // Indexes are 1-based and follow the column order in createQuery. id, sessionId and
        // currency must not be null.
        stmt.bindString(1, entity.id);
        stmt.bindString(2, entity.sessionId);
        stmt.bindLong(3, entity.date);
        stmt.bindDouble(4, entity.amount);
        stmt.bindString(5, entity.currency);

        // Columns 6 to 8 are nullable and bind SQL NULL when the field is null.
        if (entity.usdAmount == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindDouble(6, entity.usdAmount);
        }

        if (entity.sku == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, entity.sku);
        }

        if (entity.purchaseName == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, entity.purchaseName);
        }
    }

    @Override
    public final String createQuery() {
        // OR IGNORE skips rows that hit a constraint conflict without raising an error.
        return "INSERT OR IGNORE INTO `purchases` (`id`,`session_id`,`date`,`amount`,`currency`,`amount_usd`,`sku`,`name`) VALUES (?,?,?,?,?,?,?,?)";
    }
}

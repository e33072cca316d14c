/*
 * Room insertion adapter for purchase entities. createQuery supplies an eight-placeholder INSERT
 * OR IGNORE statement, and bind fills those placeholders from one entity in column order.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PurchaseInsertionAdapter extends EntityInsertionAdapter {
    public PurchaseInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object entityObj) {
        PurchaseEntity entity = (PurchaseEntity) entityObj;
        stmt.bindString(1, entity.getId());
        stmt.bindString(2, entity.getSessionId());
        stmt.bindLong(3, entity.getDate());
        stmt.bindDouble(4, entity.getAmount());
        stmt.bindString(5, entity.getCurrency());

        // Columns 6 to 8 (USD amount, SKU, name) may be null. Each is then bound as SQL NULL,
        // because bindDouble and bindString need a value.
        if (entity.getUsdAmount() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindDouble(6, entity.getUsdAmount());
        }

        if (entity.getSku() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, entity.getSku());
        }

        if (entity.getName() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, entity.getName());
        }
    }

    @Override
    public final String createQuery() {
        // OR IGNORE makes a row that breaks a constraint, such as a unique key, be skipped
        // silently instead of failing the insert.
        return "INSERT OR IGNORE INTO `purchases` (`id`,`session_id`,`date`,`amount`,`currency`,`amount_usd`,`sku`,`name`) VALUES (?,?,?,?,?,?,?,?)";
    }
}

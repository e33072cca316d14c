/*
 * Binds one Purchase to the eight placeholders of an INSERT OR IGNORE into purchases, in the
 * column order of createQuery. The nullable amountUsd, sku and name are bound as SQL NULL when
 * they are null.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Database;
import unnamed.InsertAdapter;
import unnamed.SqlStatement;

public final class PurchaseInsertAdapter extends InsertAdapter {
    public PurchaseInsertAdapter(Database database) {
        super(database);
    }

    @Override
    public final void bind(SqlStatement statement, Object obj) {
        Purchase purchase = (Purchase) obj;
        // Placeholder indices start at 1 and must follow the column list in createQuery;
        // reordering either side stores values in the wrong columns.
        statement.bindString(1, purchase.id);
        statement.bindString(2, purchase.sessionId);
        statement.bindLong(3, purchase.date);
        statement.bindDouble(4, purchase.amount);
        statement.bindString(5, purchase.currency);
        Double amountUsd = purchase.amountUsd;
        if (amountUsd == null) {
            statement.bindNull(6);
        } else {
            statement.bindDouble(6, amountUsd.doubleValue());
        }
        String sku = purchase.sku;
        if (sku == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, sku);
        }
        String name = purchase.name;
        if (name == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, name);
        }
    }

    @Override
    public final String createQuery() {
        // With OR IGNORE, SQLite skips a row that would violate a table constraint instead of
        // failing the statement.
        return "INSERT OR IGNORE INTO `purchases` (`id`,`session_id`,`date`,`amount`,`currency`,`amount_usd`,`sku`,`name`) VALUES (?,?,?,?,?,?,?,?)";
    }
}

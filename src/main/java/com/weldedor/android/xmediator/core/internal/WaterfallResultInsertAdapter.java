/*
 * Binds one WaterfallResultEntity per row into the waterfall_results insert, with placeholders
 * filled in the column order the query lists.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WaterfallResultInsertAdapter extends EntityInsertionAdapter {
    public WaterfallResultInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        WaterfallResultEntity entity = (WaterfallResultEntity) item;
        // Index 1 is the id; binding 0 makes nullif(?, 0) yield NULL for the id column, and INSERT
        // OR ABORT stops the statement on a constraint conflict.
        statement.bindLong(1, (long) 0);
        statement.bindString(2, entity.getPlacementId());
        statement.bindString(3, entity.getAdType());
        statement.bindString(4, entity.getNetwork());
        statement.bindLong(5, entity.getSessionCounter());
        statement.bindDouble(6, entity.getEcpm());
        statement.bindLong(7, entity.getLatency());
        statement.bindLong(8, entity.getTimestamp());
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `waterfall_results` (`id`,`ad_unit`,`ad_type`,`network`,`session_counter`,`ecpm`,`latency`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }
}

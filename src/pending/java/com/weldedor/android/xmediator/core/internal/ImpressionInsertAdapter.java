/*
 * Binds an ImpressionEntity to the eight placeholders of an INSERT into impressions, using one
 * 1-based index per column in the order createQuery lists them.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.segmentation.impressions.repository.room.ImpressionEntity;

import unnamed.Database;
import unnamed.InsertAdapter;
import unnamed.SupportSQLiteStatement;

public final class ImpressionInsertAdapter extends InsertAdapter {
    public ImpressionInsertAdapter(Database database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        ImpressionEntity impressionEntity = (ImpressionEntity) entity;
        statement.bindString(1, impressionEntity.getId());
        statement.bindString(2, impressionEntity.getSessionId());
        statement.bindLong(3, impressionEntity.getDate());
        statement.bindString(4, impressionEntity.getPlacementId());
        statement.bindString(5, impressionEntity.getAdType());
        statement.bindDouble(6, impressionEntity.getEcpm());
        // ad_space and duration may be null on the entity and are then bound as SQL NULL; the
        // other fields are bound directly.
        if (impressionEntity.getAppAdSpace() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, impressionEntity.getAppAdSpace());
        }
        if (impressionEntity.getDuration() == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, impressionEntity.getDuration());
        }
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a row whose id already exists fails with a constraint error instead of
        // replacing the stored impression. Reordering the column list requires renumbering the
        // bind indices to match.
        return "INSERT OR ABORT INTO `impressions` (`id`,`session_id`,`date`,`placement_id`,`ad_type`,`ecpm`,`ad_space`,`duration`) VALUES (?,?,?,?,?,?,?,?)";
    }
}

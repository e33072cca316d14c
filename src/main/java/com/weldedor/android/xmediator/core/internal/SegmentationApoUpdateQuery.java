/*
 * Room query that adds one to apo_closes and adds the first bound argument to sum_apo_duration,
 * only on the row whose session_id equals the second argument.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SegmentationApoUpdateQuery extends SharedSQLiteStatement {
    public SegmentationApoUpdateQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "\n        UPDATE segmentation_session_stats\n        SET apo_closes = apo_closes + 1,\n            sum_apo_duration = sum_apo_duration + ?\n        WHERE session_id = ?\n        ";
    }
}

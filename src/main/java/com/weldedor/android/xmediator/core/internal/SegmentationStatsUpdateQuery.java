/*
 * A SQL statement that adds one to apo_imps and adds a bound amount to sum_apo_ecpm for a single
 * session row.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SegmentationStatsUpdateQuery extends SharedSQLiteStatement {
    public SegmentationStatsUpdateQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The first parameter is the amount added to sum_apo_ecpm and the second is the session
        // id. An unknown session id updates no row.
        return "\n        UPDATE segmentation_session_stats\n        SET apo_imps = apo_imps + 1,\n            sum_apo_ecpm = sum_apo_ecpm + ?\n        WHERE session_id = ?\n        ";
    }
}

/*
 * Prepared statement that adds one banned impression and its eCPM to a session's segmentation
 * stats row.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateBanStatsQuery extends SharedSQLiteStatement {
    public UpdateBanStatsQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // The eCPM is bound first and the session id second. A session with no row leaves the
        // table unchanged.
        return "\n        UPDATE segmentation_session_stats\n        SET ban_imps = ban_imps + 1,\n            sum_ban_ecpm = sum_ban_ecpm + ?\n        WHERE session_id = ?\n        ";
    }
}

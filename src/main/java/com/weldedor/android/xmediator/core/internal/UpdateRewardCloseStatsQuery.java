/*
 * Room statement that records one rewarded-ad close for a session by incrementing its close count
 * and adding a duration to its running duration sum.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateRewardCloseStatsQuery extends SharedSQLiteStatement {
    public UpdateRewardCloseStatsQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Placeholders bind in order: the first is the duration added to sum_rew_duration and the
        // second is the session_id. An unknown session id matches no row and changes nothing.
        return "\n        UPDATE segmentation_session_stats\n        SET rew_closes = rew_closes + 1,\n            sum_rew_duration = sum_rew_duration + ?\n        WHERE session_id = ?\n        ";
    }
}

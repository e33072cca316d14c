/*
 * Update statement that counts one more rewarded impression for a session and adds its eCPM to the
 * running sum. The first bound value is the eCPM and the second is the session id.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RewardImpressionQuery extends SharedSQLiteStatement {
    public RewardImpressionQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "\n        UPDATE segmentation_session_stats\n        SET rew_imps = rew_imps + 1,\n            sum_rew_ecpm = sum_rew_ecpm + ?\n        WHERE session_id = ?\n        ";
    }
}

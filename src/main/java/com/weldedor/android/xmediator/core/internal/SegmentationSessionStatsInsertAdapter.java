/*
 * Room insertion adapter that writes one new row into segmentation_session_stats. createQuery
 * supplies the INSERT OR ABORT statement with twenty placeholders, and bind fills those
 * placeholders from a SessionStatsEntity.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SegmentationSessionStatsInsertAdapter extends EntityInsertionAdapter {
    public SegmentationSessionStatsInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // The cast assumes every entity passed in is a SessionStatsEntity. Placeholder indexes start at
        // 1 and must follow the column order in createQuery.
        SessionStatsEntity sessionRecord = (SessionStatsEntity) obj;
        supportSQLiteStatement.bindString(1, sessionRecord.getSessionId());
        supportSQLiteStatement.bindLong(2, sessionRecord.getStartedAt());
        supportSQLiteStatement.bindLong(3, sessionRecord.getActiveDuration());
        supportSQLiteStatement.bindLong(4, sessionRecord.getTotalDuration());
        // Only the session id, start time and the two durations come from the entity. The sixteen
        // per-format columns always start at zero: longs for counts and doubles for sums.
        supportSQLiteStatement.bindLong(5, 0L);
        supportSQLiteStatement.bindDouble(6, 0.0d);
        supportSQLiteStatement.bindLong(7, 0L);
        supportSQLiteStatement.bindDouble(8, 0.0d);
        supportSQLiteStatement.bindLong(9, 0L);
        supportSQLiteStatement.bindLong(10, 0L);
        supportSQLiteStatement.bindLong(11, 0L);
        supportSQLiteStatement.bindDouble(12, 0.0d);
        supportSQLiteStatement.bindLong(13, 0L);
        supportSQLiteStatement.bindLong(14, 0L);
        supportSQLiteStatement.bindLong(15, 0L);
        supportSQLiteStatement.bindDouble(16, 0.0d);
        supportSQLiteStatement.bindLong(17, 0L);
        supportSQLiteStatement.bindLong(18, 0L);
        supportSQLiteStatement.bindLong(19, 0L);
        supportSQLiteStatement.bindDouble(20, 0.0d);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict abort the statement instead of replacing the
        // existing row.
        return "INSERT OR ABORT INTO `segmentation_session_stats` (`session_id`,`started_at`,`active_duration`,`total_duration`,`ban_imps`,`sum_ban_ecpm`,`itt_imps`,`sum_itt_ecpm`,`itt_closes`,`sum_itt_duration`,`rew_imps`,`sum_rew_ecpm`,`rew_closes`,`sum_rew_duration`,`apo_imps`,`sum_apo_ecpm`,`apo_closes`,`sum_apo_duration`,`nat_imps`,`sum_nat_ecpm`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}

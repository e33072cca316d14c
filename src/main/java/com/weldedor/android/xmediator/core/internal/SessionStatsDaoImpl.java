/*
 * Runs the session counters against Room. Each suspend method hands a callable to
 * CoroutinesRoom.execute, with the transaction flag set for writes and cleared for reads, while
 * updateSession runs synchronously on the caller's thread. Statements are created once in the
 * constructor and reused. The shown UPDATE statements change only an existing row, so
 * insertSession must write a session's row before its counters or durations can change. Reports
 * sum the columns over all sessions, over one session, or over a start-time range.
 */
package com.weldedor.android.xmediator.core.internal;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drabenex.xmediator.core.domain.segmentation.stats.repository.room.SessionStatsReportEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of SessionStatsDao over the segmentation_session_stats table: one
 * prepared statement per update, each run in its own transaction.
 */
public final class SessionStatsDaoImpl implements SessionStatsDao {

    public final RoomDatabase database;
    public final SegmentationSessionStatsInsertAdapter insertAdapter;
    public final UpdateBanStatsQuery updateStatementPool;
    /**
     * The first parameter is the ecpm added to sum_itt_ecpm and the second is the session id. The
     * other shown counter statements bind in the same order, with a duration in place of the ecpm.
     */
    public final SharedSQLiteStatement setValueStatement;
    public final RewardImpressionQuery updateAmountStatement;
    public final SegmentationStatsUpdateQuery updateStatement;
    public final SharedSQLiteStatement nativeImpressionStatement;
    public final SharedSQLiteStatement primaryLongUpdate;
    public final UpdateRewardCloseStatsQuery secondaryLongUpdate;
    public final SegmentationApoUpdateQuery timestampKeyStatement;
    public final SharedSQLiteStatement sessionUpdateStatement;

    /**
     * Every statement field is created here and shared by all later calls on this DAO.
     */
    public SessionStatsDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new SegmentationSessionStatsInsertAdapter(database);
        this.updateStatementPool = new UpdateBanStatsQuery(database);
        // An UPDATE whose session_id matches no row changes nothing and raises no error, so an
        // impression tracked before insertSession leaves no trace.
        this.setValueStatement = statement(database, "UPDATE segmentation_session_stats SET itt_imps = itt_imps + 1, sum_itt_ecpm = sum_itt_ecpm + ? WHERE session_id = ?");
        this.updateAmountStatement = new RewardImpressionQuery(database);
        this.updateStatement = new SegmentationStatsUpdateQuery(database);
        this.nativeImpressionStatement = statement(database, "UPDATE segmentation_session_stats SET nat_imps = nat_imps + 1, sum_nat_ecpm = sum_nat_ecpm + ? WHERE session_id = ?");
        this.primaryLongUpdate = statement(database, "UPDATE segmentation_session_stats SET itt_closes = itt_closes + 1, sum_itt_duration = sum_itt_duration + ? WHERE session_id = ?");
        this.secondaryLongUpdate = new UpdateRewardCloseStatsQuery(database);
        this.timestampKeyStatement = new SegmentationApoUpdateQuery(database);
        // This statement sets both durations instead of adding to them, unlike the counters above.
        // For example, binding 30000 and 45000 stores exactly those values, whatever the row held
        // before.
        this.sessionUpdateStatement = statement(database, "UPDATE segmentation_session_stats SET active_duration = ?, total_duration = ? WHERE session_id = ?");
    }

    /**
     * Wraps fixed SQL in a SharedSQLiteStatement, whose acquire and release let calls reuse one
     * compiled statement instead of compiling it again for each call.
     */
    private static SharedSQLiteStatement statement(RoomDatabase database, String sql) {
        return new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return sql;
            }
        };
    }

    @Override
    public Object trackBannerImpression(String sessionId, float ecpm, Continuation<? super Unit> continuation) {
        // The true flag runs the callable inside a transaction. The callable gets this DAO, the
        // ecpm and the session id.
        return CoroutinesRoom.Companion.execute(database, true, new UpdateDoubleAndStringCallable(this, ecpm, sessionId), continuation);
    }

    @Override
    public Object trackInterImpression(String sessionId, float ecpm, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(database, true, new SetValueCallable(this, ecpm, sessionId), continuation);
    }

    @Override
    public Object trackRewardedImpression(String sessionId, float ecpm, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(database, true, new UpdateAmountCallable(this, ecpm, sessionId), continuation);
    }

    @Override
    public Object trackAppOpenImpression(String sessionId, float ecpm, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(database, true, new UpdateDoubleStringCallable(this, ecpm, sessionId), continuation);
    }

    @Override
    public Object trackNativeImpression(String sessionId, float ecpm, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(database, true, new UpdateDoubleStringCallable2(this, ecpm, sessionId), continuation);
    }

    @Override
    public Object trackInterClose(long duration, String sessionId, Continuation<? super Unit> continuation) {
        // Close tracking follows the impression methods but carries the close's duration in place
        // of an ecpm.
        return CoroutinesRoom.Companion.execute(database, true, new PrimaryLongUpdateCallable(this, duration, sessionId), continuation);
    }

    @Override
    public Object trackRewardedClose(long duration, String sessionId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(database, true, new SecondaryLongUpdateCallable(this, duration, sessionId), continuation);
    }

    @Override
    public Object trackAppOpenClose(long duration, String sessionId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(database, true, new TimestampKeyUpdateTask(this, duration, sessionId), continuation);
    }

    @Override
    public Object insertSession(SessionStatsEntity session, Continuation<? super Unit> continuation) {
        // Writes the row that the track methods and updateSession later modify, so it has to come
        // first for each session.
        return CoroutinesRoom.Companion.execute(database, true, new EntityInsertCallable(this, session), continuation);
    }

    @Override
    public void updateSession(String sessionId, long activeDuration, long totalDuration) {
        // Room throws here if the calling thread is inside a suspending transaction, where this
        // blocking transaction is not allowed.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = sessionUpdateStatement.acquire();
        // Bind positions follow the SQL: 1 is the active duration, 2 the total duration and 3 the
        // session id.
        statement.bindLong(1, activeDuration);
        statement.bindLong(2, totalDuration);
        statement.bindString(3, sessionId);
        try {
            database.beginTransaction();
            try {
                // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the
                // update back.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // The statement is released even on failure, so the next call can acquire it.
            sessionUpdateStatement.release(statement);
        }
    }

    @Override
    public Object getLifetimeReport(Continuation<? super SessionStatsReportEntity> continuation) {
        // With no WHERE clause and no arguments, the query yields a single aggregate row over all
        // sessions. On an empty table COUNT(*) gives 0 and every SUM gives NULL.
        return report(RoomSQLiteQuery.acquire(REPORT, 0), continuation);
    }

    @Override
    public Object getReportForSession(String sessionId, Continuation<? super SessionStatsReportEntity> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(REPORT + " WHERE session_id = ?", 1);
        query.bindString(1, sessionId);
        // Runs outside a transaction with a cancellation signal, so cancelling the coroutine can
        // stop the query. This read goes through SessionStatsQuery instead of report().
        return CoroutinesRoom.Companion.execute(database, false, DBUtil.createCancellationSignal(), new SessionStatsQuery(this, query), continuation);
    }

    @Override
    public Object getReportForDateRange(long startTime, long endTime, Continuation<? super SessionStatsReportEntity> continuation) {
        // BETWEEN includes both ends: with 1000 and 2000, sessions that started at 1000 or at 2000
        // are counted. A startTime above endTime matches nothing.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(REPORT + " WHERE started_at BETWEEN ? AND ?", 2);
        query.bindLong(1, startTime);
        query.bindLong(2, endTime);
        return report(query, continuation);
    }

    /**
     * Shared by the lifetime and date-range reports. It is a read without a transaction and can be
     * cancelled through the signal.
     */
    private Object report(RoomSQLiteQuery query, Continuation<? super SessionStatsReportEntity> continuation) {
        return CoroutinesRoom.Companion.execute(database, false, DBUtil.createCancellationSignal(), new SessionStatsReportCallable(this, query), continuation);
    }

    @Override
    public Object getLastSessionIds(String sessionToExclude, int maxSize, Continuation<? super List<String>> continuation) {
        // Newest sessions come first and sessionToExclude is skipped. With sessions started at 1,
        // 2, 3 and 4 and the one at 4 excluded, maxSize 2 returns those started at 3 and 2. A
        // maxSize of 0 returns an empty list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT session_id FROM segmentation_session_stats WHERE session_id != ? ORDER BY started_at DESC LIMIT ?", 2);
        query.bindString(1, sessionToExclude);
        query.bindLong(2, maxSize);
        return CoroutinesRoom.Companion.execute(database, false, DBUtil.createCancellationSignal(), () -> {
            Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                // getCount only sets the list's starting capacity. Column 0 is session_id, the
                // only column selected.
                List<String> ids = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    ids.add(cursor.getString(0));
                }
                return ids;
            } finally {
                // The cursor is closed and the query released even when reading fails.
                cursor.close();
                query.release();
            }
        }, continuation);
    }

    /** The columns of SessionStatsReportEntity, in its order, summed over the selected sessions. */
    private static final String REPORT = "SELECT COUNT(*), SUM(active_duration), SUM(total_duration), SUM(ban_imps), SUM(itt_imps), SUM(rew_imps), SUM(apo_imps), SUM(nat_imps), SUM(sum_ban_ecpm), SUM(sum_itt_ecpm), SUM(sum_rew_ecpm), SUM(sum_apo_ecpm), SUM(sum_nat_ecpm), SUM(itt_closes), SUM(rew_closes), SUM(apo_closes), SUM(sum_itt_duration), SUM(sum_rew_duration), SUM(sum_apo_duration) FROM segmentation_session_stats";
}

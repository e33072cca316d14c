/*
 * Every DAO call runs through CoroutinesRoom.execute. Writes run in a transaction, and reads run
 * without one but with a cancellation signal. The insertion adapter and shared statements are
 * built once in the constructor, while read queries are acquired per call. queryImpressionMetric
 * builds its SQL at call time, splicing in the aggregate expression and one placeholder per ad
 * type and ad space; each of its filters can be switched off by its parameter.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drabenex.xmediator.core.domain.segmentation.impressions.repository.room.ImpressionEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of ImpressionDao over the impressions table (the ad unit id is stored as
 * placement_id, the placement as ad_space).
 */
public final class StatsDaoImpl implements ImpressionDao {

    public final RoomDatabase database;
    /**
     * With INSERT OR ABORT, an impression whose id already exists fails with a constraint error
     * and is not replaced.
     */
    public final EntityInsertionAdapter<ImpressionEntity> insertionAdapter;
    public final SharedSQLiteStatement updateStatement;
    public final DeleteImpressionsStatement deleteStatement;
    /**
     * Deletes the oldest rows of one ad_type, since the subquery takes the earliest-dated ids up
     * to the limit. For example, limit 3 with five rows removes the three earliest, and a limit
     * above the row count removes them all.
     */
    public final SharedSQLiteStatement statementPool;

    public StatsDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ImpressionEntity>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR ABORT INTO `impressions` (`id`,`date`,`placement_id`,`ad_type`,`ecpm`,`ad_space`,`duration`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ImpressionEntity entity) {
                // Bind indexes 1 to 7 follow the insert's column order, and these first five
                // values go to NOT NULL columns.
                statement.bindString(1, entity.getId());
                statement.bindLong(2, entity.getTimestamp());
                statement.bindString(3, entity.getAdUnitId());
                statement.bindString(4, entity.getType());
                statement.bindDouble(5, entity.getEcpm());
                // A null placement or duration is written as SQL NULL, and duration can be set
                // afterwards through updateDuration.
                if (entity.getPlacement() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getPlacement());
                }
                if (entity.getDurationMillis() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getDurationMillis());
                }
            }
        };
        this.updateStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "UPDATE impressions SET duration = ? WHERE id = ?";
            }
        };
        this.deleteStatement = new DeleteImpressionsStatement(database);
        this.statementPool = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM impressions WHERE id IN (SELECT id FROM impressions WHERE ad_type = ? ORDER BY date ASC LIMIT ?)";
            }
        };
    }

    @Override
    public Object queryImpressionMetric(String aggregate, String adUnitId, Long fromInclusive, Long toInclusive, List<String> adTypes, int adTypesSize,
                                        List<String> placements, int itemsQuantity, Continuation<? super Double> continuation) {
        // Each optional filter has the form "? IS NULL OR column op ?", so a null argument turns
        // that filter off. The list filters depend on a count flag instead, and a flag of 0 skips
        // the IN test.
        StringBuilder sql = new StringBuilder("SELECT " + aggregate + " FROM impressions WHERE (? IS NULL OR placement_id = ?)"
                + " AND (? IS NULL OR date >= ?) AND (? IS NULL OR date <= ?) AND (? = 0 OR ad_type IN (");
        // Placeholders match the list length, so two ad types give "ad_type IN (?,?)". An empty
        // list gives an empty IN, which matches nothing unless the flag is 0.
        appendPlaceholders(sql, adTypes.size());
        sql.append(")) AND (? = 0 OR ad_space IN (");
        appendPlaceholders(sql, placements.size());
        sql.append("))");
        // There are eight fixed arguments (two each for ad unit, from and to, plus two flags) and
        // one per list item. For example, two ad types and one ad space need 11.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), 8 + adTypes.size() + placements.size());
        int index = 1;
        // Each scalar is bound twice: once for the IS NULL test and once for the comparison.
        for (int i = 0; i < 2; i++) {
            if (adUnitId == null) query.bindNull(index++); else query.bindString(index++, adUnitId);
        }
        for (int i = 0; i < 2; i++) {
            if (fromInclusive == null) query.bindNull(index++); else query.bindLong(index++, fromInclusive);
        }
        for (int i = 0; i < 2; i++) {
            if (toInclusive == null) query.bindNull(index++); else query.bindLong(index++, toInclusive);
        }
        // The flag is the adTypesSize argument, not the list length, so passing 0 with a non-empty
        // list disables the ad_type filter.
        query.bindLong(index++, adTypesSize);
        for (String adType : adTypes) {
            query.bindString(index++, adType);
        }
        // itemsQuantity plays the same role for the ad_space filter.
        query.bindLong(index++, itemsQuantity);
        for (String placement : placements) {
            query.bindString(index++, placement);
        }
        // Because this is a read, the false flag keeps it out of a transaction, and the signal
        // lets a cancelled coroutine abort the query.
        return CoroutinesRoom.Companion.execute(database, false, DBUtil.createCancellationSignal(), new DoubleQueryCallable3(this, query), continuation);
    }

    /**
     * Writes count comma-separated placeholders: 3 gives ?,?,? and 0 gives nothing.
     */
    private static void appendPlaceholders(StringBuilder sql, int count) {
        for (int i = 0; i < count; i++) {
            sql.append(i == 0 ? "?" : ",?");
        }
    }

    @Override
    public Object updateDuration(long durationMillis, String impressionId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(database, true, new UpdateStatementCallable(this, durationMillis, impressionId), continuation);
    }

    @Override
    public Object deleteOlderThan(long timestamp, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(database, true, new DeleteByIdCallable(this, timestamp), continuation);
    }

    @Override
    public Object deleteOldest(String adType, int size, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(database, true, new UpdateCallable(this, adType, size), continuation);
    }

    @Override
    public Object countByAdType(String adType, Continuation<? super Integer> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM impressions WHERE ad_type = ?", 1);
        query.bindString(1, adType);
        return CoroutinesRoom.Companion.execute(database, false, DBUtil.createCancellationSignal(), new CountQueryCallable2(this, query), continuation);
    }

    @Override
    public Object insert(ImpressionEntity entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(database, true, new InsertImpressionCallable(this, entity), continuation);
    }
}

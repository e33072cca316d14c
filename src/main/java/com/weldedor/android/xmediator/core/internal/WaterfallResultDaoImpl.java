/*
 * Data access for the waterfall_results table (Room's StorageDao implementation). Each read binds
 * its arguments into a statement and runs it, together with a new CancellationSignal and a callable
 * for that query, through CoroutinesRoom outside a transaction. Writes (insert and the two prunes)
 * pass only a callable, run in a transaction. All reads except queryByTimeAndName, clearAll and
 * updateCount return rows oldest first.
 */
package com.weldedor.android.xmediator.core.internal;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.drabenex.xmediator.core.infrastructure.room.XMediatorDatabase;

import kotlin.coroutines.Continuation;

public final class WaterfallResultDaoImpl implements StorageDao {
   public final RoomDatabase database;
   /**
    * The insert, prune and update helpers are built once per DAO on the same database and are
    * shared by every call.
    */
   public final WaterfallResultInsertAdapter insertionAdapter;
   public final WaterfallPruneQuery deletionAdapter;
   public final DeleteOldImpressionsQuery updateAdapter;

   public WaterfallResultDaoImpl(XMediatorDatabase database) {
      this.database = database;
      this.insertionAdapter = new WaterfallResultInsertAdapter(database);
      this.deletionAdapter = new WaterfallPruneQuery(database);
      this.updateAdapter = new DeleteOldImpressionsQuery(database);
   }

   @Override
   public final Object deleteByNameAndTime(String adUnitId, long sessionCounter, int maxRows, Continuation $completion) {
      // Selects a window of previous sessions: session_counter from sessionCounter - maxRows up to
      // but not including sessionCounter. For example, sessionCounter=10 and maxRows=3 gives
      // sessions 7, 8 and 9, and the current session is excluded.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select ecpm, network, session_counter, timestamp from waterfall_results where ad_unit = ? and session_counter >= (? - ?) and session_counter < ? order by timestamp asc", 4);
      statement.bindString(1, adUnitId);
      statement.bindLong(2, sessionCounter);
      // The four placeholders are bound in SQL order: ad unit, counter, window size, then counter
      // again. maxRows is widened to long.
      statement.bindLong(3, (long)maxRows);
      statement.bindLong(4, sessionCounter);
      CancellationSignal cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.Companion.execute(this.database, false, cancellationSignal, new CursorListCallable(this, statement), $completion);
   }

   @Override
   public final Object updateWithLimit(String adUnitId, long sessionCounter, int limit, Continuation $completion) {
      // Exactly one session, capped at limit rows, oldest first.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select ecpm, network, session_counter, timestamp from waterfall_results where ad_unit = ? and session_counter = ? order by timestamp asc limit ?", 3);
      statement.bindString(1, adUnitId);
      statement.bindLong(2, sessionCounter);
      statement.bindLong(3, (long)limit);
      CancellationSignal cancellationSignal = new CancellationSignal();
      CursorListCallable callable = new CursorListCallable(this, statement);
      return CoroutinesRoom.Companion.execute(this.database, false, cancellationSignal, callable, $completion);
   }

   @Override
   public final Object queryByIdAndTime(int limit, long sessionCounter, Continuation $completion) {
      // The signature takes limit first, but RecordDeleteCallable receives sessionCounter first.
      // Keep that order when editing.
      return CoroutinesRoom.Companion.execute(this.database, true, new RecordDeleteCallable(this, sessionCounter, limit), $completion);
   }

   @Override
   public final Object deleteByIdAndTime(int limit, long sessionCounter, Continuation $completion) {
      // Same argument swap as queryByIdAndTime: the callable receives the counter before the limit.
      return CoroutinesRoom.Companion.execute(this.database, true, new ExecuteUpdateCallable(this, sessionCounter, limit), $completion);
   }

   @Override
   public final Object queryByNameAndTime(String adUnitId, long sinceTimestamp, Continuation $completion) {
      // Inclusive lower bound with no limit, so every eCPM recorded at or after sinceTimestamp is
      // returned.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select ecpm from waterfall_results where ad_unit = ? and timestamp >= ? order by timestamp asc", 2);
      statement.bindString(1, adUnitId);
      statement.bindLong(2, sinceTimestamp);
      CancellationSignal cancellationSignal = new CancellationSignal();
      EcpmQueryCallable callable = new EcpmQueryCallable(this, statement);
      return CoroutinesRoom.Companion.execute(this.database, false, cancellationSignal, callable, $completion);
   }

   @Override
   public final Object clearAll(Continuation $completion) {
      // No ad_unit filter. This is the counter of the newest row across all ad units.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select session_counter from waterfall_results order by timestamp desc limit 1", 0);
      CancellationSignal cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.Companion.execute(this.database, false, cancellationSignal, new NullableLongQueryCallable(this, statement), $completion);
   }

   @Override
   public final Object findByName(String adUnitId, Continuation $completion) {
      // Newest timestamp for a single ad unit, reading at most one row.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select timestamp from waterfall_results where ad_unit = ? order by timestamp desc limit 1", 1);
      statement.bindString(1, adUnitId);
      CancellationSignal cancellationSignal = new CancellationSignal();
      NullableLongQueryCallable callable = new NullableLongQueryCallable(this, statement);
      return CoroutinesRoom.Companion.execute(this.database, false, cancellationSignal, callable, $completion);
   }

   @Override
   public final Object insert(WaterfallResultEntity entry, Continuation $completion) {
      return CoroutinesRoom.Companion.execute(this.database, true, new InsertTransactionCallable(this, entry), $completion);
   }

   @Override
   public final Object updateCount(String adUnitId, int limit, Continuation $completion) {
      // Newest first, unlike the other row reads. For example, limit=5 returns the five most
      // recent rows for the ad unit.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select ecpm, network, session_counter, timestamp from waterfall_results where ad_unit = ? order by timestamp desc limit ?", 2);
      statement.bindString(1, adUnitId);
      statement.bindLong(2, (long)limit);
      CancellationSignal cancellationSignal = new CancellationSignal();
      CursorListCallable callable = new CursorListCallable(this, statement);
      return CoroutinesRoom.Companion.execute(this.database, false, cancellationSignal, callable, $completion);
   }

   @Override
   public final Object queryByTimeAndName(long sessionCounter, String adUnitId, Continuation $completion) {
      // The binding order here is counter before ad unit, matching the placeholders in this query.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select count(*) from waterfall_results where session_counter = ? and ad_unit = ?", 2);
      statement.bindLong(1, sessionCounter);
      statement.bindString(2, adUnitId);
      CancellationSignal cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.Companion.execute(this.database, false, cancellationSignal, new CountQueryCallable(this, statement), $completion);
   }
}

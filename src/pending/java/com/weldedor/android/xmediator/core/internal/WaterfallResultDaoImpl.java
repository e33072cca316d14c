/*
 * Data access for the waterfall_results table. Each read binds its arguments into a statement and
 * passes it, together with a new CancellationSignal and a callable for that query, to g.d along
 * with the database. Writes (insert, prune, update) pass only a callable to g.e. All reads except
 * countResults, getLastSessionCounter and getLatestResults return rows oldest first.
 */
package com.weldedor.android.xmediator.core.internal;

import android.os.CancellationSignal;

import com.drabenex.xmediator.core.infrastructure.room.XMediatorDatabase;

import unnamed.g;
import unnamed.hz5;
import unnamed.l91;
import unnamed.lz5;

public final class WaterfallResultDaoImpl implements WaterfallResultDao {
   public final hz5 database;
   /**
    * The insert, prune and update helpers are built once per DAO on the same database and are
    * shared by every call.
    */
   public final WaterfallResultInsertAdapter insertionAdapter;
   public final WaterfallPruneQuery deletionAdapter;
   public final WaterfallUpdateQuery updateAdapter;

   public WaterfallResultDaoImpl(XMediatorDatabase database) {
      this.database = database;
      this.insertionAdapter = new WaterfallResultInsertAdapter(database);
      this.deletionAdapter = new WaterfallPruneQuery(database);
      this.updateAdapter = new WaterfallUpdateQuery(database);
   }

   @Override
   public final Object getRecentSessionResults(String adUnitId, long sessionCounter, int maxRows, l91 $completion) {
      // Selects a window of previous sessions: session_counter from sessionCounter - maxRows up to
      // but not including sessionCounter. For example, sessionCounter=10 and maxRows=3 gives
      // sessions 7, 8 and 9, and the current session is excluded.
      lz5 statement = lz5.a(4, "select ecpm, network, session_counter, timestamp from waterfall_results where ad_unit = ? and session_counter >= (? - ?) and session_counter < ? order by timestamp asc");
      statement.G(1, adUnitId);
      statement.N(2, sessionCounter);
      // The four placeholders are bound in SQL order: ad unit, counter, window size, then counter
      // again. maxRows is widened to long.
      statement.N(3, (long)maxRows);
      statement.N(4, sessionCounter);
      CancellationSignal cancellationSignal = new CancellationSignal();
      return g.d(this.database, cancellationSignal, new SessionRangeQueryCallable(this, statement), $completion);
   }

   @Override
   public final Object getSessionResults(String adUnitId, long sessionCounter, int limit, l91 $completion) {
      // Exactly one session, capped at limit rows, oldest first.
      lz5 statement = lz5.a(3, "select ecpm, network, session_counter, timestamp from waterfall_results where ad_unit = ? and session_counter = ? order by timestamp asc limit ?");
      statement.G(1, adUnitId);
      statement.N(2, sessionCounter);
      statement.N(3, (long)limit);
      CancellationSignal cancellationSignal = new CancellationSignal();
      SessionQueryCallable callable = new SessionQueryCallable(this, statement);
      return g.d(this.database, cancellationSignal, callable, $completion);
   }

   @Override
   public final Object pruneBySession(int limit, long sessionCounter, l91 $completion) {
      // The signature takes limit first, but PruneBySessionCallable receives sessionCounter first.
      // Keep that order when editing.
      return g.e(this.database, new PruneBySessionCallable(this, sessionCounter, limit), $completion);
   }

   @Override
   public final Object updateBySession(int limit, long sessionCounter, l91 $completion) {
      // Same argument swap as pruneBySession: the callable receives the counter before the limit.
      return g.e(this.database, new ExecuteUpdateCallable(this, sessionCounter, limit), $completion);
   }

   @Override
   public final Object getEcpmsSince(String adUnitId, long sinceTimestamp, l91 $completion) {
      // Inclusive lower bound with no limit, so every eCPM recorded at or after sinceTimestamp is
      // returned.
      lz5 statement = lz5.a(2, "select ecpm from waterfall_results where ad_unit = ? and timestamp >= ? order by timestamp asc");
      statement.G(1, adUnitId);
      statement.N(2, sinceTimestamp);
      CancellationSignal cancellationSignal = new CancellationSignal();
      EcpmQueryCallable callable = new EcpmQueryCallable(this, statement);
      return g.d(this.database, cancellationSignal, callable, $completion);
   }

   @Override
   public final Object getLastSessionCounter(l91 $completion) {
      // No ad_unit filter. This is the counter of the newest row across all ad units.
      lz5 statement = lz5.a(0, "select session_counter from waterfall_results order by timestamp desc limit 1");
      CancellationSignal cancellationSignal = new CancellationSignal();
      return g.d(this.database, cancellationSignal, new LastSessionCounterCallable(this, statement), $completion);
   }

   @Override
   public final Object getLastTimestamp(String adUnitId, l91 $completion) {
      // Newest timestamp for a single ad unit, reading at most one row.
      lz5 statement = lz5.a(1, "select timestamp from waterfall_results where ad_unit = ? order by timestamp desc limit 1");
      statement.G(1, adUnitId);
      CancellationSignal cancellationSignal = new CancellationSignal();
      LastTimestampCallable callable = new LastTimestampCallable(this, statement);
      return g.d(this.database, cancellationSignal, callable, $completion);
   }

   @Override
   public final Object insert(WaterfallResult entry, l91 $completion) {
      return g.e(this.database, new InsertResultCallable(this, entry), $completion);
   }

   @Override
   public final Object getLatestResults(String adUnitId, int limit, l91 $completion) {
      // Newest first, unlike the other row reads. For example, limit=5 returns the five most
      // recent rows for the ad unit.
      lz5 statement = lz5.a(2, "select ecpm, network, session_counter, timestamp from waterfall_results where ad_unit = ? order by timestamp desc limit ?");
      statement.G(1, adUnitId);
      statement.N(2, (long)limit);
      CancellationSignal cancellationSignal = new CancellationSignal();
      LatestResultsCallable callable = new LatestResultsCallable(this, statement);
      return g.d(this.database, cancellationSignal, callable, $completion);
   }

   @Override
   public final Object countResults(long sessionCounter, String adUnitId, l91 $completion) {
      // The binding order here is counter before ad unit, matching the placeholders in this query.
      lz5 statement = lz5.a(2, "select count(*) from waterfall_results where session_counter = ? and ad_unit = ?");
      statement.N(1, sessionCounter);
      statement.G(2, adUnitId);
      CancellationSignal cancellationSignal = new CancellationSignal();
      return g.d(this.database, cancellationSignal, new CountResultsCallable(this, statement), $completion);
   }
}

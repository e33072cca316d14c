/*
 * Backs the session-statistics database, which has three tables: segmentation_session_stats,
 * purchases and impressions. createOpenHelper wires the schema callback into an open helper made
 * by the configured factory, createInvalidationTracker registers the three tables for change
 * tracking, and clearAllTables empties them. Each DAO is built lazily, once per instance, and
 * cached in a volatile field. The static accessors at the end let the schema callback reach the
 * protected connection, the tracker setup and the callback list.
 */
package com.drabenex.xmediator.core.domain.segmentation.stats.repository.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.weldedor.android.xmediator.core.internal.ImpressionDao;
import com.weldedor.android.xmediator.core.internal.PurchasesDatabase;
import com.weldedor.android.xmediator.core.internal.SessionStatsDao;
import com.weldedor.android.xmediator.core.internal.SessionStatsDaoImpl;
import com.weldedor.android.xmediator.core.internal.SessionStatsRepository2;
import com.weldedor.android.xmediator.core.internal.SessionStatsSchemaCallback;
import com.weldedor.android.xmediator.core.internal.StatsDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SessionStatsDatabase_Impl extends SessionStatsDatabase {
   public volatile SessionStatsDaoImpl sessionStatsDao;
   public volatile StatsDaoImpl impressionDao;
   public volatile SessionStatsRepository2 purchaseDao;

   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // The schema callback is built around this instance, and the two fixed strings are passed to
      // RoomOpenHelper unchanged.
      RoomOpenHelper callback = new RoomOpenHelper(config, new SessionStatsSchemaCallback(this), "f68ecef7fc4f64e161cd87fb61ab1528", "27e693b4c1348f859a2fdfe8dde6e909");
      Context context = config.context;
      String name = config.name;
      SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, name, callback, false, false);
      return config.sqliteOpenHelperFactory.create(configuration);
   }

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
      Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
      // Only the tables named here are tracked for changes, so a new table must be added to this
      // list. The empty maps mean there are no shadow-table or view mappings.
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "segmentation_session_stats", "purchases", "impressions");
   }

   @Override
   public final void clearAllTables() {
      // Rejects calls made on the main thread before it opens a writable connection.
      this.assertNotMainThread();
      SupportSQLiteDatabase _db = this.getOpenHelper().getWritableDatabase();

      try {
         // The three deletes share one transaction, so either every table is emptied or, if one
         // delete fails, none are.
         this.beginTransaction();
         _db.execSQL("DELETE FROM `segmentation_session_stats`");
         _db.execSQL("DELETE FROM `purchases`");
         _db.execSQL("DELETE FROM `impressions`");
         this.setTransactionSuccessful();
      } finally {
         this.endTransaction();
         // This runs in finally, so it follows even a failed delete: a full WAL checkpoint moves
         // pending pages into the main file, and its cursor is closed at once. SQLite refuses
         // VACUUM inside a transaction, so it is skipped while the caller still holds an outer
         // transaction.
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }

      }

   }

   @Override
   public final Map getRequiredTypeConverters() {
      HashMap _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
      Class daoClass = SessionStatsDao.class;
      // All three DAO types map to one shared empty list, because none of them needs a type
      // converter.
      List converters = Collections.EMPTY_LIST;
      _typeConvertersMap.put(daoClass, converters);
      _typeConvertersMap.put(ImpressionDao.class, converters);
      _typeConvertersMap.put(PurchasesDatabase.class, converters);
      return _typeConvertersMap;
   }

   @Override
   public final Set getRequiredAutoMigrationSpecs() {
      HashSet _autoMigrationSpecs = new HashSet<>();
      return _autoMigrationSpecs;
   }

   @Override
   public final List getAutoMigrations(Map autoMigrationSpecs) {
      List _autoMigrations = new ArrayList<>();
      return _autoMigrations;
   }

   @Override
   public final SessionStatsDao sessionsDao() {
      // Double-checked creation: the volatile read serves the common case without locking, and the
      // second null check inside the lock stops two threads from each building a DAO.
      if (this.sessionStatsDao != null) {
         return this.sessionStatsDao;
      }
      SessionStatsDaoImpl dao;
      synchronized (this) {
         if (this.sessionStatsDao == null) {
            this.sessionStatsDao = new SessionStatsDaoImpl(this);
         }
         dao = this.sessionStatsDao;
      }
      return dao;
   }

   @Override
   public final ImpressionDao impressionDao() {
      if (this.impressionDao != null) {
         return this.impressionDao;
      }
      StatsDaoImpl dao;
      synchronized (this) {
         if (this.impressionDao == null) {
            this.impressionDao = new StatsDaoImpl(this);
         }
         dao = this.impressionDao;
      }
      return dao;
   }

   @Override
   public final PurchasesDatabase purchasesDao() {
      if (this.purchaseDao != null) {
         return this.purchaseDao;
      }
      SessionStatsRepository2 dao;
      synchronized (this) {
         if (this.purchaseDao == null) {
            this.purchaseDao = new SessionStatsRepository2(this);
         }
         dao = this.purchaseDao;
      }
      return dao;
   }

   // Static accessors that give the schema callback access to protected database state.
   public static void setDatabase(SessionStatsDatabase_Impl impl, SupportSQLiteDatabase database) {
      impl.mDatabase = database;
   }

   public static void initInvalidationTracker(SessionStatsDatabase_Impl impl, SupportSQLiteDatabase database) {
      impl.internalInitInvalidationTracker(database);
   }

   /**
    * getCallbacks, getCallbackList and callbacks are interchangeable, and each one returns the
    * same mCallbacks list.
    */
   public static List getCallbacks(SessionStatsDatabase_Impl impl) {
      return impl.mCallbacks;
   }

   public static List getCallbackList(SessionStatsDatabase_Impl impl) {
      return impl.mCallbacks;
   }

   public static List callbacks(SessionStatsDatabase_Impl impl) {
      return impl.mCallbacks;
   }
}

/*
 * Backs the main mediation database, which has two tables, waterfall_results and
 * impression_details, and exposes a single lazily built StorageDao. The open helper comes
 * from the configured factory with DatabaseOpenHelperDelegate wired in. clearAllTables empties both
 * tables, and the static accessors at the end give the callback the protected connection, the
 * tracker setup and the callback list.
 */
package com.drabenex.xmediator.core.infrastructure.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.weldedor.android.xmediator.core.internal.DatabaseOpenHelperDelegate;
import com.weldedor.android.xmediator.core.internal.StorageDao;
import com.weldedor.android.xmediator.core.internal.WaterfallResultDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class XMediatorDatabase_Impl extends XMediatorDatabase {
   public volatile WaterfallResultDaoImpl waterfallResultDao;

   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // DatabaseOpenHelperDelegate receives this instance, and the two fixed strings go to
      // RoomOpenHelper unchanged.
      RoomOpenHelper callback = new RoomOpenHelper(config, new DatabaseOpenHelperDelegate(this), "8076848e50679fe2826e679ee79c8698", "3e0faaad785ea07a58f8a252743ea24c");
      Context context = config.context;
      String name = config.name;
      SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, name, callback, false, false);
      // The context and name come straight from config, so the database file used is whichever one
      // the config names.
      return config.sqliteOpenHelperFactory.create(configuration);
   }

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
      Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
      // Change tracking covers only these two tables, so any table added to the schema has to be
      // listed here as well.
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "waterfall_results", "impression_details");
   }

   @Override
   public final void clearAllTables() {
      // Rejects calls made on the main thread before it opens a writable connection.
      this.assertNotMainThread();
      SupportSQLiteDatabase _db = this.getOpenHelper().getWritableDatabase();

      try {
         // Both deletes commit together or not at all.
         this.beginTransaction();
         _db.execSQL("DELETE FROM `waterfall_results`");
         _db.execSQL("DELETE FROM `impression_details`");
         this.setTransactionSuccessful();
      } finally {
         this.endTransaction();
         // The checkpoint and VACUUM run in finally, so they follow even a failed delete. VACUUM
         // is skipped while an enclosing transaction is still open, because SQLite refuses it
         // there.
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }

      }

   }

   @Override
   public final Map getRequiredTypeConverters() {
      HashMap _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
      // The only DAO needs no type converters, hence the empty list.
      _typeConvertersMap.put(StorageDao.class, Collections.EMPTY_LIST);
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
   public final StorageDao getAdDao() {
      // A volatile fast path followed by a locked recheck means this method creates at most one
      // WaterfallResultDaoImpl per database instance.
      if (this.waterfallResultDao != null) {
         return this.waterfallResultDao;
      }
      WaterfallResultDaoImpl dao;
      synchronized (this) {
         if (this.waterfallResultDao == null) {
            this.waterfallResultDao = new WaterfallResultDaoImpl(this);
         }
         dao = this.waterfallResultDao;
      }
      return dao;
   }

   // Static accessors that give the schema callback access to protected database state.
   public static void setDatabase(XMediatorDatabase_Impl impl, SupportSQLiteDatabase database) {
      impl.mDatabase = database;
   }

   public static void initInvalidationTracker(XMediatorDatabase_Impl impl, SupportSQLiteDatabase database) {
      impl.internalInitInvalidationTracker(database);
   }

   /**
    * getCallbacks, getCallbackList and callbacks are interchangeable, and each one returns the
    * same mCallbacks list.
    */
   public static List getCallbacks(XMediatorDatabase_Impl impl) {
      return impl.mCallbacks;
   }

   public static List getCallbackList(XMediatorDatabase_Impl impl) {
      return impl.mCallbacks;
   }

   public static List callbacks(XMediatorDatabase_Impl impl) {
      return impl.mCallbacks;
   }
}

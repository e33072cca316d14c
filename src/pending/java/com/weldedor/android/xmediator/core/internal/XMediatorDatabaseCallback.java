/*
 * Room open-helper delegate for schema version 5 of the XMediator database, which has two tables:
 * waterfall_results and impression_details. It creates and drops those tables and forwards create,
 * open and destructive-migration events to the callbacks registered on XMediatorDatabase_Impl. It
 * also checks that the tables on disk have exactly the expected columns. The CREATE statements,
 * the identity hash row and the column lists in onValidateSchema describe the same schema, so
 * changing one without the others makes validation fail.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.infrastructure.room.XMediatorDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import unnamed.DBUtil;
import unnamed.RoomDatabase;
import unnamed.RoomOpenHelper;
import unnamed.SupportSQLiteDatabase;
import unnamed.TableInfo;

public final class XMediatorDatabaseCallback extends RoomOpenHelper.Delegate {
    public final XMediatorDatabase_Impl database;

    public XMediatorDatabaseCallback(XMediatorDatabase_Impl impl) {
        // Schema version 5 is handed to the base delegate, which compares it with the version
        // stored in the database file.
        super(5);
        this.database = impl;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // IF NOT EXISTS makes a repeated call harmless. Every column is NOT NULL, and each table's
        // id is an AUTOINCREMENT integer key.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `waterfall_results` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ad_unit` TEXT NOT NULL, `ad_type` TEXT NOT NULL, `network` TEXT NOT NULL, `session_counter` INTEGER NOT NULL, `ecpm` REAL NOT NULL, `latency` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `impression_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ad_unit` TEXT NOT NULL, `session_counter` INTEGER NOT NULL, `time_to_show` INTEGER NOT NULL, `ad_type` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
        // room_master_table holds a single fixed-id row with the identity hash. INSERT OR REPLACE
        // overwrites any earlier hash instead of failing.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8076848e50679fe2826e679ee79c8698')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Only the two data tables are dropped; room_master_table is left in place.
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `waterfall_results`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `impression_details`");
        // A null callback list is skipped. Otherwise each callback gets onDestructiveMigration
        // after both tables are gone.
        List callbacks = XMediatorDatabase_Impl.callbacksForDrop(this.database);
        if (callbacks != null) {
            for (RoomDatabase.Callback onDestructiveMigration : (List<RoomDatabase.Callback>) callbacks) {
                onDestructiveMigration.onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Registered callbacks are told after the tables exist; a null list means there is nothing
        // to notify.
        List callbacks = XMediatorDatabase_Impl.callbacksForCreate(this.database);
        if (callbacks != null) {
            for (RoomDatabase.Callback onCreate : (List<RoomDatabase.Callback>) callbacks) {
                onCreate.onCreate(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The database is attached and invalidation tracking starts before user callbacks run, so
        // those callbacks see a database that is already wired up.
        XMediatorDatabase_Impl.attachDatabase(this.database, supportSQLiteDatabase);
        XMediatorDatabase_Impl.initInvalidationTracker(this.database, supportSQLiteDatabase);
        List callbacks = XMediatorDatabase_Impl.callbacksForOpen(this.database);
        if (callbacks != null) {
            for (RoomDatabase.Callback onOpen : (List<RoomDatabase.Callback>) callbacks) {
                onOpen.onOpen(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // FTS sync triggers are removed before any migration steps run.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Capacity 8 matches the eight columns of waterfall_results. Any column added to the
        // CREATE statement must be added here too.
        HashMap hashMap = new HashMap(8);
        hashMap.put("id", new TableInfo.Column(1, "id", "INTEGER", true, 1, null));
        hashMap.put("ad_unit", new TableInfo.Column(0, "ad_unit", "TEXT", true, 1, null));
        hashMap.put("ad_type", new TableInfo.Column(0, "ad_type", "TEXT", true, 1, null));
        hashMap.put("network", new TableInfo.Column(0, "network", "TEXT", true, 1, null));
        hashMap.put("session_counter", new TableInfo.Column(0, "session_counter", "INTEGER", true, 1, null));
        hashMap.put("ecpm", new TableInfo.Column(0, "ecpm", "REAL", true, 1, null));
        hashMap.put("latency", new TableInfo.Column(0, "latency", "INTEGER", true, 1, null));
        hashMap.put("timestamp", new TableInfo.Column(0, "timestamp", "INTEGER", true, 1, null));
        // No foreign keys or indices are expected, hence the two empty sets.
        TableInfo tableInfo = new TableInfo("waterfall_results", hashMap, new HashSet(0), new HashSet(0));
        TableInfo read = TableInfo.read(supportSQLiteDatabase, "waterfall_results");
        // Validation stops at the first mismatch, so impression_details is not read when
        // waterfall_results already differs. The message shows both the expected and the found
        // table info.
        if (!tableInfo.equals(read)) {
            return new RoomOpenHelper.ValidationResult(false, "waterfall_results(com.drabenex.xmediator.core.infrastructure.room.WaterfallResultEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        HashMap hashMap2 = new HashMap(6);
        hashMap2.put("id", new TableInfo.Column(1, "id", "INTEGER", true, 1, null));
        hashMap2.put("ad_unit", new TableInfo.Column(0, "ad_unit", "TEXT", true, 1, null));
        hashMap2.put("session_counter", new TableInfo.Column(0, "session_counter", "INTEGER", true, 1, null));
        hashMap2.put("time_to_show", new TableInfo.Column(0, "time_to_show", "INTEGER", true, 1, null));
        hashMap2.put("ad_type", new TableInfo.Column(0, "ad_type", "TEXT", true, 1, null));
        hashMap2.put("timestamp", new TableInfo.Column(0, "timestamp", "INTEGER", true, 1, null));
        TableInfo tableInfo2 = new TableInfo("impression_details", hashMap2, new HashSet(0), new HashSet(0));
        TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "impression_details");
        // The result is valid, with no message, only when both tables match.
        if (tableInfo2.equals(read2)) {
            return new RoomOpenHelper.ValidationResult(true, (String) null);
        }
        return new RoomOpenHelper.ValidationResult(false, "impression_details(com.drabenex.xmediator.core.infrastructure.room.ImpressionDetailsEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
    }
}

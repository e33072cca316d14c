/*
 * Connects Room's open helper to the waterfall_results and impression_details tables at schema
 * version 5. createAllTables creates both tables and writes the identity hash into Room's master
 * table. dropAllTables deletes both tables and then notifies registered callbacks of a destructive
 * migration. onOpen binds the connection to the database object before the open callbacks run.
 * onValidateSchema rebuilds the expected layout of each table and compares it with what the
 * connection reports. Every callback list comes from the database passed to the constructor, and a
 * null list skips that notification.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.drabenex.xmediator.core.infrastructure.room.XMediatorDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class DatabaseOpenHelperDelegate extends RoomOpenHelper.Delegate {

    public final XMediatorDatabase_Impl database;

    public DatabaseOpenHelperDelegate(XMediatorDatabase_Impl xMediatorDatabase) {
        // Schema version 5 goes to Room, which compares it with the version stored in the file to
        // decide whether migrations must run.
        super(5);
        this.database = xMediatorDatabase;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase connection) {
        // The columns, types and NOT NULL flags here must match the waterfall_results layout built
        // in onValidateSchema, or every later open reports a mismatch.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `waterfall_results` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ad_unit` TEXT NOT NULL, `ad_type` TEXT NOT NULL, `network` TEXT NOT NULL, `session_counter` INTEGER NOT NULL, `ecpm` REAL NOT NULL, `latency` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
        connection.execSQL("CREATE TABLE IF NOT EXISTS `impression_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ad_unit` TEXT NOT NULL, `session_counter` INTEGER NOT NULL, `time_to_show` INTEGER NOT NULL, `ad_type` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The master table's primary key is fixed, so INSERT OR REPLACE keeps exactly one hash
        // row. Room reads this hash on open to tell whether the file's schema matches this code.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8076848e50679fe2826e679ee79c8698')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase connection) {
        connection.execSQL("DROP TABLE IF EXISTS `waterfall_results`");
        connection.execSQL("DROP TABLE IF EXISTS `impression_details`");
        // Callbacks hear of the destructive migration only after both tables are gone, and a null
        // list means none is told.
        List callbacks = XMediatorDatabase_Impl.getCallbacks(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                callback.onDestructiveMigration(connection);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase connection) {
        // Each registered callback's onCreate runs in list order; a null list skips them.
        List callbacks = XMediatorDatabase_Impl.getCallbackList(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                callback.onCreate(connection);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase connection) {
        // The connection is stored and invalidation tracking starts before the open callbacks run,
        // so the callbacks see a ready database.
        XMediatorDatabase_Impl.setDatabase(database, connection);
        XMediatorDatabase_Impl.initInvalidationTracker(database, connection);
        List callbacks = XMediatorDatabase_Impl.callbacks(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                callback.onOpen(connection);
            }
        }
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase connection) {
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase connection) {
        // Removes Room's full-text-search sync triggers before any migration step changes tables.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase connection) {
        // Expected waterfall_results layout: id is at primary-key position 1 and every other
        // column at position 0, every column is NOT NULL, and none has a default value.
        HashMap columns0 = new HashMap(8);
        columns0.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns0.put("ad_unit", new TableInfo.Column("ad_unit", "TEXT", true, 0, null, 1));
        columns0.put("ad_type", new TableInfo.Column("ad_type", "TEXT", true, 0, null, 1));
        columns0.put("network", new TableInfo.Column("network", "TEXT", true, 0, null, 1));
        columns0.put("session_counter", new TableInfo.Column("session_counter", "INTEGER", true, 0, null, 1));
        columns0.put("ecpm", new TableInfo.Column("ecpm", "REAL", true, 0, null, 1));
        columns0.put("latency", new TableInfo.Column("latency", "INTEGER", true, 0, null, 1));
        columns0.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        // Empty sets mean the table is expected to carry neither foreign keys nor indices.
        HashSet foreignKeys0 = new HashSet(0);
        HashSet indices0 = new HashSet(0);
        TableInfo info0 = new TableInfo("waterfall_results", columns0, foreignKeys0, indices0);
        TableInfo existing0 = TableInfo.read(connection, "waterfall_results");
        // Validation stops at the first table that differs, so impression_details goes unchecked
        // when waterfall_results fails; the message shows both the expected and the found layout.
        if (!info0.equals(existing0)) {
            return new RoomOpenHelper.ValidationResult(false, "waterfall_results(com.drabenex.xmediator.core.infrastructure.room.WaterfallResultEntity).\n Expected:\n" + info0 + "\n Found:\n" + existing0);
        }
        // Same check for impression_details, whose six columns must match its CREATE statement in
        // createAllTables.
        HashMap columns1 = new HashMap(6);
        columns1.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns1.put("ad_unit", new TableInfo.Column("ad_unit", "TEXT", true, 0, null, 1));
        columns1.put("session_counter", new TableInfo.Column("session_counter", "INTEGER", true, 0, null, 1));
        columns1.put("time_to_show", new TableInfo.Column("time_to_show", "INTEGER", true, 0, null, 1));
        columns1.put("ad_type", new TableInfo.Column("ad_type", "TEXT", true, 0, null, 1));
        columns1.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        HashSet foreignKeys1 = new HashSet(0);
        HashSet indices1 = new HashSet(0);
        TableInfo info1 = new TableInfo("impression_details", columns1, foreignKeys1, indices1);
        TableInfo existing1 = TableInfo.read(connection, "impression_details");
        if (!info1.equals(existing1)) {
            return new RoomOpenHelper.ValidationResult(false, "impression_details(com.drabenex.xmediator.core.infrastructure.room.ImpressionDetailsEntity).\n Expected:\n" + info1 + "\n Found:\n" + existing1);
        }
        // Reached only when both tables match, so no error message is needed.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}

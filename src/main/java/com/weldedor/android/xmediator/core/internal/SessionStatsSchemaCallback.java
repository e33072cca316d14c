/*
 * Room calls these hooks over the database's life. createAllTables builds the tables, the date
 * index and the identity row. dropAllTables removes the tables and then tells the database's
 * callbacks of a destructive migration. onCreate and onOpen forward to those callbacks. Validation
 * accepts any existing schema, and the only migration work is clearing FTS sync triggers first.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.drabenex.xmediator.core.domain.segmentation.stats.repository.room.SessionStatsDatabase_Impl;

import java.util.List;

/**
 * Room open-helper delegate of SessionStatsDatabase_Impl for schema version 5, with three tables:
 * segmentation_session_stats, purchases and impressions.
 */
public final class SessionStatsSchemaCallback extends RoomOpenHelper.Delegate {

    public final SessionStatsDatabase_Impl database;

    public SessionStatsSchemaCallback(SessionStatsDatabase_Impl database) {
        // Room compares this version with the stored one to choose between creating, migrating and
        // opening the database.
        super(5);
        this.database = database;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase connection) {
        // There is one row per session, keyed by session_id. Each of the ban, itt, rew, apo and
        // nat groups holds an impression count and an eCPM sum, and all but nat also hold a close
        // count and a duration sum.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `segmentation_session_stats` (`session_id` TEXT NOT NULL, `started_at` INTEGER NOT NULL, `active_duration` INTEGER NOT NULL, `total_duration` INTEGER NOT NULL, `ban_imps` INTEGER NOT NULL, `sum_ban_ecpm` REAL NOT NULL, `itt_imps` INTEGER NOT NULL, `sum_itt_ecpm` REAL NOT NULL, `itt_closes` INTEGER NOT NULL, `sum_itt_duration` INTEGER NOT NULL, `rew_imps` INTEGER NOT NULL, `sum_rew_ecpm` REAL NOT NULL, `rew_closes` INTEGER NOT NULL, `sum_rew_duration` INTEGER NOT NULL, `apo_imps` INTEGER NOT NULL, `sum_apo_ecpm` REAL NOT NULL, `apo_closes` INTEGER NOT NULL, `sum_apo_duration` INTEGER NOT NULL, `nat_imps` INTEGER NOT NULL, `sum_nat_ecpm` REAL NOT NULL, PRIMARY KEY(`session_id`))");
        // Purchases are keyed by their own id. session_id is plain text with no foreign key, and
        // amount_usd, sku and name may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `purchases` (`id` TEXT NOT NULL, `session_id` TEXT NOT NULL, `date` INTEGER NOT NULL, `amount` REAL NOT NULL, `currency` TEXT NOT NULL, `amount_usd` REAL, `sku` TEXT, `name` TEXT, PRIMARY KEY(`id`))");
        // ad_space and duration are the only nullable impression columns, and duration can be
        // filled in later by id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `impressions` (`id` TEXT NOT NULL, `date` INTEGER NOT NULL, `placement_id` TEXT NOT NULL, `ad_type` TEXT NOT NULL, `ecpm` REAL NOT NULL, `ad_space` TEXT, `duration` INTEGER, PRIMARY KEY(`id`))");
        // The date index serves the DAO's date-range filters and its oldest-first ordering.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_impressions_date` ON `impressions` (`date`)");
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 records the schema identity hash, which Room reads back on open to check that the
        // file matches this schema.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f68ecef7fc4f64e161cd87fb61ab1528')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase connection) {
        connection.execSQL("DROP TABLE IF EXISTS `segmentation_session_stats`");
        connection.execSQL("DROP TABLE IF EXISTS `purchases`");
        connection.execSQL("DROP TABLE IF EXISTS `impressions`");
        // The tables are dropped before the destructive-migration callbacks run, so those
        // callbacks see them already gone. A null callback list is skipped.
        List<RoomDatabase.Callback> callbacks = SessionStatsDatabase_Impl.getCallbacks(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onDestructiveMigration(connection);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase connection) {
        List<RoomDatabase.Callback> callbacks = SessionStatsDatabase_Impl.getCallbackList(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(connection);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase connection) {
        // The connection is stored and invalidation tracking is started before any onOpen
        // callback, so callbacks run against a database already bound to this connection.
        SessionStatsDatabase_Impl.setDatabase(database, connection);
        SessionStatsDatabase_Impl.initInvalidationTracker(database, connection);
        List<RoomDatabase.Callback> callbacks = SessionStatsDatabase_Impl.callbacks(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(connection);
            }
        }
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase connection) {
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase connection) {
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase connection) {
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}

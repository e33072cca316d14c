/*
 * Moves the database schema from version 2 to 3 by creating the impressions table, keyed on id,
 * and an index on its date column.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ImpressionsMigration2To3 extends Migration {
    public ImpressionsMigration2To3() {
        super(2, 3);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase connection) {
        connection.getClass();
        // IF NOT EXISTS leaves an existing table or index untouched, so a repeated run does not
        // fail. ad_space and duration are the only nullable columns.
        connection.execSQL("""
                CREATE TABLE IF NOT EXISTS impressions(
                    id TEXT NOT NULL,
                    date INTEGER NOT NULL,
                    placement_id TEXT NOT NULL,
                    ad_type TEXT NOT NULL,
                    ecpm REAL NOT NULL,
                    ad_space TEXT,
                    duration INTEGER,
                    PRIMARY KEY(id)
                )""");
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_impressions_date` ON `impressions` (`date`)");
    }
}

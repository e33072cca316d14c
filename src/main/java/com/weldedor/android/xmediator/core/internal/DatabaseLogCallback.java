/*
 * Writes one debug line to the session-stats logger category whenever Room reports that the
 * database was created, opened or destructively migrated. Each override first checks its argument
 * for null, then passes the logger a lambda that calls the matching static message method rather
 * than a finished string.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

/**
 * Room callback that only logs create, open and destructive-migration events; it never reads or
 * writes the database. The session stats database is built with it (SessionStatsDatabase.CALLBACK).
 */
public final class DatabaseLogCallback extends RoomDatabase.Callback {
    public static final String createdMessage() {
        return "Created database";
    }

    public static final String destructiveMigrationMessage() {
        return "Destructive migration was triggered";
    }

    public static final String openedMessage() {
        return "Opened database";
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // getClass() throws NullPointerException if Room hands over null; the database itself is
        // never touched.
        supportSQLiteDatabase.getClass();
        // onDestructiveMigration and onOpen repeat this category and pattern; only the message
        // method differs.
        XMediatorLogger.INSTANCE.debug(CategoryLoggersKt.getSessionStats(Category.Companion), () -> createdMessage());
    }

    @Override
    public final void onDestructiveMigration(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.getClass();
        XMediatorLogger.INSTANCE.debug(CategoryLoggersKt.getSessionStats(Category.Companion), () -> destructiveMigrationMessage());
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.getClass();
        XMediatorLogger.INSTANCE.debug(CategoryLoggersKt.getSessionStats(Category.Companion), () -> openedMessage());
    }
}

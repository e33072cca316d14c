/*
 * Builds the SessionStatsDatabase from the application context under the name
 * "session_stats_database". SessionStatsDatabase.CALLBACK and every migration in MIGRATIONS are
 * registered before the build.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;
import android.content.Context;

import com.drabenex.xmediator.core.domain.segmentation.stats.repository.room.SessionStatsDatabase;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import java.util.Arrays;

public abstract class SessionStatsDatabaseFactory {
    public static SessionStatsDatabase create(Application application) {
        Context applicationContext = application.getApplicationContext();
        applicationContext.getClass();
        RoomDatabase.Builder<SessionStatsDatabase> builder = Room.databaseBuilder(applicationContext, SessionStatsDatabase.class, "session_stats_database");
        DatabaseLogCallback callback = SessionStatsDatabase.CALLBACK;
        callback.getClass();
        builder.addCallback(callback);
        Migration[] migrations = SessionStatsDatabase.MIGRATIONS;
        // Arrays.copyOf hands the builder a copy, so the shared static MIGRATIONS array itself is
        // not passed on.
        builder.addMigrations(Arrays.copyOf(migrations, migrations.length));
        return (SessionStatsDatabase) builder.build();
    }
}

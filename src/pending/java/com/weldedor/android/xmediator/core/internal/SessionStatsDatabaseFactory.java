/*
 * Builds the SessionStatsDatabase from the application context under the name
 * "session_stats_database". SessionStatsDatabase.CALLBACK and every migration in MIGRATIONS are
 * registered before the build.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;
import android.content.Context;

import com.drabenex.xmediator.core.domain.segmentation.stats.repository.room.SessionStatsDatabase;

import java.util.Arrays;

import unnamed.gz5;
import unnamed.hz5;
import unnamed.un4;

public abstract class SessionStatsDatabaseFactory {
    public static SessionStatsDatabase create(Application application) {
        Context applicationContext = application.getApplicationContext();
        applicationContext.getClass();
        hz5.a builder = gz5.a(applicationContext, SessionStatsDatabase.class, "session_stats_database");
        SessionStatsCallback callback = SessionStatsDatabase.CALLBACK;
        callback.getClass();
        builder.d_3.add(callback);
        un4[] migrations = SessionStatsDatabase.MIGRATIONS;
        // Arrays.copyOf hands the builder a copy, so the shared static MIGRATIONS array itself is
        // not passed on.
        builder.a(Arrays.copyOf(migrations, migrations.length));
        return (SessionStatsDatabase) builder.b();
    }
}

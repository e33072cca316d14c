/*
 * Declares the Room database behind session stats, impressions and purchases, each reached through
 * its own DAO getter, and keeps one shared instance that SessionStatsDatabaseFactory builds on the
 * first call to getInstance. The log callback and the migration list sit in the companion as
 * @JvmField, so Java code reads them as static fields.
 */
package com.drabenex.xmediator.core.domain.segmentation.stats.repository.room

import android.app.Application
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import com.weldedor.android.xmediator.core.internal.DatabaseLogCallback
import com.weldedor.android.xmediator.core.internal.ImpressionDao
import com.weldedor.android.xmediator.core.internal.ImpressionsMigration2To3
import com.weldedor.android.xmediator.core.internal.PurchasesDatabase
import com.weldedor.android.xmediator.core.internal.SegmentationStatsMigration
import com.weldedor.android.xmediator.core.internal.SessionStatsDao
import com.weldedor.android.xmediator.core.internal.SessionStatsDatabaseFactory

/**
 * Room database of the session stats, impressions and purchases (implemented by
 * SessionStatsDatabase_Impl); one instance per process.
 */
internal abstract class SessionStatsDatabase : RoomDatabase() {
    abstract fun sessionsDao(): SessionStatsDao

    abstract fun impressionDao(): ImpressionDao

    abstract fun purchasesDao(): PurchasesDatabase

    companion object {
        @JvmField
        val CALLBACK = DatabaseLogCallback()

        @JvmField
        val MIGRATIONS: Array<Migration> = arrayOf(ImpressionsMigration2To3(), SegmentationStatsMigration())

        /**
         * Volatile so that a thread which returns it without taking the lock sees a fully built
         * database.
         */
        @Volatile
        private var instance: SessionStatsDatabase? = null

        fun getInstance(application: Application): SessionStatsDatabase =
            instance ?: synchronized(this) {
                // Checked again under the lock, so two threads that both found null still build
                // only one database.
                instance ?: SessionStatsDatabaseFactory.create(application).also { instance = it }
            }
    }
}

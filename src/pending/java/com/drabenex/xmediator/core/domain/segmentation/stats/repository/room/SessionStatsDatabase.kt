package com.drabenex.xmediator.core.domain.segmentation.stats.repository.room

import android.app.Application
import androidx.room.RoomDatabase
import com.weldedor.android.xmediator.core.internal.ImpressionDao
import com.weldedor.android.xmediator.core.internal.ImpressionsMigration2To3
import com.weldedor.android.xmediator.core.internal.SegmentationStatsMigration
import com.weldedor.android.xmediator.core.internal.SessionStatsDao
import com.weldedor.android.xmediator.core.internal.SessionStatsDatabaseFactory
import com.weldedor.android.xmediator.core.internal.SessionStatsSchemaCallback
import com.weldedor.android.xmediator.core.internal.StatsDao
import unnamed.un4

/**
 * Room database of the session stats, impressions and purchases (implemented by
 * SessionStatsDatabase_Impl); one instance per process.
 */
abstract class SessionStatsDatabase : RoomDatabase() {
    abstract fun sessionStatsDao(): StatsDao

    abstract fun impressionDao(): ImpressionDao

    abstract fun purchaseDao(): SessionStatsDao

    companion object {
        @JvmField
        val CALLBACK = SessionStatsSchemaCallback()

        @JvmField
        val MIGRATIONS: Array<un4> = arrayOf(ImpressionsMigration2To3(), SegmentationStatsMigration())

        @Volatile
        private var instance: SessionStatsDatabase? = null

        fun getInstance(application: Application): SessionStatsDatabase =
            instance ?: synchronized(this) {
                instance ?: SessionStatsDatabaseFactory.create(application).also { instance = it }
            }
    }
}

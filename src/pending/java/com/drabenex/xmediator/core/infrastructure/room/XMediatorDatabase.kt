package com.drabenex.xmediator.core.infrastructure.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.weldedor.android.xmediator.core.internal.StorageDao
import com.weldedor.android.xmediator.core.internal.StorageEntity
import com.weldedor.android.xmediator.core.internal.WaterfallResultEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Room compares this entity set with the stored schema, so any entity change needs a version bump
 * or opening the database fails.
 */
@Database(
    entities = [
        WaterfallResultEntity::class,
        StorageEntity::class,
    ],
    version = 5,
    exportSchema = false,
)
internal abstract class XMediatorDatabase : RoomDatabase() {
    internal abstract fun getAdDao(): StorageDao

    companion object {
        private val scope = CoroutineScope(Dispatchers.IO)

        private var instance: XMediatorDatabase? = null
    }
}

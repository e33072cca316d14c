/*
 * Provides one shared Room database for waterfall results and storage entities, created on the
 * first getInstance call and reused afterwards. Callers reach stored data through the DAO of that
 * shared instance.
 */
package com.drabenex.xmediator.core.infrastructure.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.weldedor.android.xmediator.core.internal.StorageDao
import com.weldedor.android.xmediator.core.internal.StorageEntity
import com.weldedor.android.xmediator.core.internal.WaterfallResultEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

@Database(
    entities = [
        WaterfallResultEntity::class,
        StorageEntity::class,
    ],
    version = 5,
    exportSchema = false,
)
internal abstract class XMediatorDatabase : RoomDatabase() {
    abstract fun getAdDao(): StorageDao

    companion object {
        private val scope = CoroutineScope(Dispatchers.IO)

        @Volatile
        var instance: XMediatorDatabase? = null

        /**
         * Double-checked locking: the volatile field is read without a lock, then read again
         * inside synchronized, so only one thread builds the database.
         */
        fun getInstance(context: Context): XMediatorDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, XMediatorDatabase::class.java, "xmediator_db")
                .fallbackToDestructiveMigration()
                .build()
                .also { instance = it }
        }
    }
}

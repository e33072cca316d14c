/*
 * Stand-in for the Room runtime (an AAR): a schema migration between two versions.
 */
package androidx.room.migration

import androidx.sqlite.db.SupportSQLiteDatabase

abstract class Migration(@JvmField val startVersion: Int, @JvmField val endVersion: Int) {
    abstract fun migrate(db: SupportSQLiteDatabase)
}

/*
 * Stand-in for the Room runtime (an AAR): only what the xmediator databases call. Building a
 * database finds the implementation Room's code generator writes beside it (<Name>_Impl), as Room
 * does, and fails the same way when there is none.
 */
package androidx.room

import android.content.Context
import androidx.room.migration.Migration

abstract class RoomDatabase {

    class Builder<T : RoomDatabase>(
        private val context: Context,
        private val klass: Class<T>,
        private val name: String?,
    ) {
        private var destructiveMigration = false
        private val callbacks = mutableListOf<Callback>()
        private val migrations = mutableListOf<Migration>()

        fun fallbackToDestructiveMigration(): Builder<T> = apply { destructiveMigration = true }

        fun addCallback(callback: Callback): Builder<T> = apply { callbacks.add(callback) }

        fun addMigrations(vararg migrations: Migration): Builder<T> = apply { this.migrations.addAll(migrations) }

        fun build(): T {
            val packageName = klass.`package`?.name.orEmpty()
            val implName = klass.canonicalName!!.removePrefix("$packageName.").replace('.', '_') + "_Impl"
            val fullName = if (packageName.isEmpty()) implName else "$packageName.$implName"
            val impl = try {
                Class.forName(fullName, true, klass.classLoader)
            } catch (e: ClassNotFoundException) {
                throw RuntimeException("Cannot find implementation for ${klass.canonicalName}. $implName does not exist", e)
            }
            return klass.cast(impl.getDeclaredConstructor().newInstance())!!
        }
    }

    /**
     * Hears the database being created and opened.
     */
    abstract class Callback
}

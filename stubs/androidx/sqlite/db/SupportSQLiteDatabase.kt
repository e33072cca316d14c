/*
 * Stand-in for androidx.sqlite (an AAR that Room's runtime builds on): the database a migration
 * changes.
 */
package androidx.sqlite.db

interface SupportSQLiteDatabase {
    fun execSQL(sql: String)
}

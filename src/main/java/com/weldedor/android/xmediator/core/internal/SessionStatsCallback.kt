package com.weldedor.android.xmediator.core.internal

import androidx.room.RoomDatabase

/**
 * The callback the session stats database is built with (SessionStatsDatabase.CALLBACK).
 */
internal class SessionStatsCallback : RoomDatabase.Callback()

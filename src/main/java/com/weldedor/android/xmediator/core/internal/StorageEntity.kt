package com.weldedor.android.xmediator.core.internal

/**
 * The storage table entity XMediatorDatabase lists; nothing reads or writes its rows.
 */
internal class StorageEntity

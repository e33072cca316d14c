package com.weldedor.android.xmediator.core.internal

/**
 * Queue of tasks that run one after another.
 */
internal class SerialTaskQueue

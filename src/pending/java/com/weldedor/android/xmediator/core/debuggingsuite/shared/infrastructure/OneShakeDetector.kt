package com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure

import android.app.Application
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.GestureDetector
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.repository.DebuggingSuiteRepository

/**
 * Gesture detector that opens the debugging suite on a shake.
 */
internal class OneShakeDetector(internal val application: Application, internal val debuggingSuiteRepository: DebuggingSuiteRepository) : GestureDetector

/*
 * Logging contract: one method taking a Level, a string and a Function0 that supplies the message.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Level;

import kotlin.jvm.functions.Function0;

public interface LeveledLogger {
    void log(Level level, String str, Function0 function0);
}

/*
 * Creates its own StateMachine with EnumStateMapper, registers the given callback to run for Load
 * events, and keeps the machine in logger.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class LoadEventReporter {

    public final StateMachine logger;

    public LoadEventReporter(Function0 callback) {
        StateMachine stateLogger = new StateMachine(EnumStateMapper.INSTANCE, false);
        this.logger = stateLogger;
        stateLogger.addObserver(NoOpCallback.INSTANCE, EventType.Load, callback);
    }
}

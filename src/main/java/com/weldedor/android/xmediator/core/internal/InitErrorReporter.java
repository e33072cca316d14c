/*
 * Builds an "init" error report and writes it to the repository, but only when init error tracking
 * is switched on. The id and the time come from the device signals collector, and the toggles and
 * A/B tests come from shared global sources.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.util.List;

public final class InitErrorReporter {
    public final DeviceSignalsCollector eventInfoProvider;
    public final ErrorReportRepository reporter;
    
    public InitErrorReporter(final DeviceSignalsCollector eventInfoProvider, final ErrorReportRepository reporter) {
        super();
        this.eventInfoProvider = eventInfoProvider;
        this.reporter = reporter;
    }
    
    public final void reportInitError(final String message, final String fallbackStrategy) {
        // With tracking off, the call returns before it uses the id generator, the clock or the
        // repository.
        if (!XMediatorToggles.INSTANCE.getInitErrorTrackingEnabled()) {
            return;
        }
        final ErrorReportRepository reporter = this.reporter;
        final DeviceSignalsCollector eventInfoProvider = this.eventInfoProvider;
        final String id = (String) eventInfoProvider.idGenerator.invoke();
        final Clock clock = eventInfoProvider.clock;
        // The clock reading is divided by 1000, so a reading of 12345 becomes 12. Component,
        // thread count, stack trace and thread name are passed as null.
        reporter.writeError(new ErrorReport(id, "init", clock.now() / 1000L, null, message, null, null, XMediatorToggles.INSTANCE.getAll(), (List)AdConfigDefaults.abTests, fallbackStrategy, null));
    }
}

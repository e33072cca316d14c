package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.util.List;

public final class InitErrorReporter {
    public final SessionFactory eventInfoProvider;
    public final ErrorReportStore reporter;
    
    public InitErrorReporter(final SessionFactory eventInfoProvider, final DefaultErrorReportStore reporter) {
        super();
        this.eventInfoProvider = eventInfoProvider;
        this.reporter = reporter;
    }
    
    /**
     * Writes an "init" error report, but only while init error tracking is enabled; otherwise the
     * call does nothing.
     */
    public final void reportInitError(final String message, final String fallbackStrategy) {
        if (!XMediatorToggles.INSTANCE.getInitErrorTrackingEnabled$com_weldedor_android_xmediator_core()) {
            return;
        }
        final ErrorReportStore reporter = this.reporter;
        final SessionFactory eventInfoProvider = this.eventInfoProvider;
        final String id = (String) eventInfoProvider.idProvider.invoke();
        // The timestamp is divided by 1000 and truncated; a now() of 12,345 is stored as 12.
        final Clock2 clock = eventInfoProvider.clock;
        ((DefaultErrorReportStore) reporter).writeError(new ErrorReport(id, "init", clock.now() / 1000L, null, message, null, null, XMediatorToggles.INSTANCE.getAll$com_weldedor_android_xmediator_core(), (List)AdConfigDefaults.abTests, fallbackStrategy, null));
    }
}

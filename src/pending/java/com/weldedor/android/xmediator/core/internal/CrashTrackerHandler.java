/*
 * Default uncaught-exception handler that reports a crash and then hands the throwable to
 * whichever handler was default before it. Nothing is tracked until install runs. On each crash,
 * detailedReportCheck picks one of two paths. The detailed path builds a CrashEvent through
 * SdkStackTraceResolver. The short path reports with a context found by classifying stack traces
 * along the cause chain. Any failure while reporting is swallowed, so the previous handler still
 * runs.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

import unnamed.FeatureToggleCheck;
import unnamed.InstallMessageSupplier;

public final class CrashTrackerHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Null until install runs, and it stays null if no default handler existed, in which case the
     * chain ends here.
     */
    public Thread.UncaughtExceptionHandler previousHandler;
    public final CrashReporter reporter;
    public final StackTraceClassifier stackTraceClassifier;
    public final SdkStackTraceResolver sdkStackTraceResolver;
    public final Function0 detailedReportCheck;
    public final AtomicBoolean installed;

    public CrashTrackerHandler(CrashReporter crashReporter, StackTraceClassifier stackTraceClassifier, SdkStackTraceResolver sdkStackTraceResolver) {
        FeatureToggleCheck isDetailedReport = new FeatureToggleCheck(6);
        this.reporter = crashReporter;
        this.stackTraceClassifier = stackTraceClassifier;
        this.sdkStackTraceResolver = sdkStackTraceResolver;
        this.detailedReportCheck = isDetailedReport;
        this.installed = new AtomicBoolean(false);
    }

    public static final boolean isDetailedCrashReportEnabled() {
        return XMediatorToggles.INSTANCE.isDetailedCrashReportEnabled$com_weldedor_android_xmediator_core();
    }

    public static final String installedMessage() {
        return "Installed crash tracker";
    }

    public final void install() {
        // The current default must be saved before replacing it. In the other order
        // previousHandler would be this handler, and every crash would call itself again.
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        XMediatorLogger xMediatorLogger = XMediatorLogger.INSTANCE;
        xMediatorLogger.info_brL6HTI(CrashTrackerLog.logCategory, new InstallMessageSupplier(10));
    }

    @Override
    public final void uncaughtException(Thread paramThread, Throwable throwable) {
        try {
            // The toggle is read on every crash. A null result would fail to unbox and fall into
            // the catch, skipping the report.
            boolean detailed = (Boolean) this.detailedReportCheck.invoke();
            if (!detailed) {
                StackTraceClassifier classifier = this.stackTraceClassifier;
                // Walk the cause chain until one of the stack traces can be classified
                Throwable previous = null;
                Throwable current = throwable;
                CrashContext context;
                while (true) {
                    // The walk stops at the end of the chain or at a throwable whose cause is
                    // itself, and then falls back to CrashContext.DEFAULT. For example, a
                    // RuntimeException wrapping an IOException is classified by its own trace
                    // first, then by the IOException's trace, and gets DEFAULT if neither matches.
                    if (current == null || current.equals(previous)) {
                        context = CrashContext.DEFAULT;
                        break;
                    }
                    context = classifier.classify(current.getStackTrace());
                    if (context != null) {
                        break;
                    }
                    Throwable cause = current.getCause();
                    previous = current;
                    current = cause;
                }
                // The outermost throwable is always the one reported, even when its context came
                // from a cause further down.
                this.reporter.reportCrash(throwable, context);
            } else {
                // The crashing thread's name goes to the resolver together with the throwable.
                this.reporter.reportCrash(this.sdkStackTraceResolver.resolveSdkError(throwable, paramThread.getName()));
            }
        } catch (Throwable ignored) {
            // A failed report must not keep the previous handler from running
        }
        // Reached whether reporting succeeded or failed, so the app's earlier handler, or the
        // platform's, still sees every crash.
        Thread.UncaughtExceptionHandler handler = this.previousHandler;
        if (handler != null) {
            handler.uncaughtException(paramThread, throwable);
        }
    }
}

/*
 * Acts as the process-wide uncaught-exception handler: it reports each crash and then passes it on
 * to whichever handler was the default before install ran. A toggle read at crash time picks
 * between two reports. When detailed reports are off, the exception's cause chain is searched for
 * a stack trace the StackTraceMatcher recognizes, falling back to AdCategory.APPLICATION. When
 * they are on, ErrorAttributor builds the report from the throwable and the thread name. Any
 * failure while reporting is swallowed, so forwarding still happens.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

public final class CrashTrackingHandler implements Thread.UncaughtExceptionHandler {
    public final CrashReporter crashReporter;
    public final StackTraceMatcher stackTraceClassifier;
    public final AtomicBoolean installedFlag;
    public final ErrorAttributor reportProvider;
    public final Function0 detailedReportToggle;
    /**
     * Stays null until install runs; while it is null, crashes are reported but not forwarded to
     * anyone.
     */
    public Thread.UncaughtExceptionHandler previousHandler;

    public CrashTrackingHandler(CrashReporter crashReporter, StackTraceMatcher stackTraceClassifier, ErrorAttributor reportProvider) {
        // The toggle is held as a function so its value is read on every crash, not fixed when the
        // handler is built.
        Function0<Boolean> supplier = CrashTrackingHandler::isDetailedCrashReportEnabled;
        stackTraceClassifier.getClass();
        reportProvider.getClass();
        this.crashReporter = crashReporter;
        this.stackTraceClassifier = stackTraceClassifier;
        this.reportProvider = reportProvider;
        this.detailedReportToggle = supplier;
        this.installedFlag = new AtomicBoolean(false);
    }

    public static final boolean isDetailedCrashReportEnabled() {
        return XMediatorToggles.INSTANCE.isDetailedCrashReportEnabled();
    }

    public static final String installedMessage() {
        return "Installed crash tracker";
    }

    public final void install() {
        // The current default must be captured before replacing it, otherwise the crash chain to
        // the earlier handler would be lost.
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        XMediatorLogger.INSTANCE.info(CategoryLoggersKt.getXMediatorCore(Category.Companion), CrashTrackingHandler::installedMessage);
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        thread.getClass();
        th.getClass();
        CrashReporter crashReporter;
        try {
            boolean booleanValue = ((Boolean) this.detailedReportToggle.invoke()).booleanValue();
            crashReporter = this.crashReporter;
            if (!booleanValue) {
                StackTraceMatcher stackTraceMatcher = this.stackTraceClassifier;
                stackTraceMatcher.getClass();
                Throwable current = th;
                AdCategory adCategory;
                Throwable lastChecked = null;
                while (true) {
                    // Stops at the end of the chain, or when a cause equals the throwable just
                    // checked. For example, an exception whose getCause returns itself is checked
                    // once, becomes lastChecked, and the next step ends the loop with APPLICATION
                    // instead of looping forever.
                    if (current == null || current.equals(lastChecked)) {
                        adCategory = AdCategory.APPLICATION;
                        break;
                    }
                    StackTraceElement[] stackTrace = current.getStackTrace();
                    stackTrace.getClass();
                    // The outermost throwable with a recognized trace decides the category; deeper
                    // causes are only checked when it has no match.
                    AdCategory matchingEntry = stackTraceMatcher.findMatchingEntry(stackTrace);
                    if (matchingEntry != null) {
                        adCategory = matchingEntry;
                        break;
                    }
                    lastChecked = current;
                    current = current.getCause();
                }
                crashReporter.reportCrash(th, adCategory);
            } else {
                ErrorAttributor claimProvider = this.reportProvider;
                crashReporter.reportCrash(claimProvider.attributeError(th, thread.getName()));
            }
        } catch (Throwable ignored) {
        }
        // Reached whether reporting succeeded or threw, so the earlier handler gets every crash,
        // including its normal termination behaviour.
        Thread.UncaughtExceptionHandler previous = this.previousHandler;
        if (previous != null) {
            previous.uncaughtException(thread, th);
        }
    }
}

/*
 * Converts an Android ApplicationExitInfo into an ExitRecord. The reason and importance codes are
 * mapped to enum values, the timestamp goes from milliseconds to seconds, description and status
 * are copied, and the trace text from readTrace is attached. readTrace closes the reader and the
 * stream on both success and failure and turns any Exception into a warning and a null result. A
 * failed trace read therefore leaves toExitRecord able to build the record with a null trace.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.ApplicationExitInfo;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public abstract class ApplicationExitMapper {

    public static final String tag = CategoryLoggersKt.getAppExitMapper(Category.Companion);

    /**
     * Reads the exit trace as UTF-8 text, truncated to 10000 characters. Returns null when there
     * is no trace or it cannot be read.
     */
    public static String readTrace(ApplicationExitInfo applicationExitInfo) {
        try {
            // No trace stream means null is returned without any log.
            InputStream traceInputStream = applicationExitInfo.getTraceInputStream();
            if (traceInputStream == null) {
                return null;
            }
            try {
                Charset charset = Charsets.UTF_8;
                BufferedReader reader = new BufferedReader(new InputStreamReader(traceInputStream, charset), 8192);
                String traceText;
                try {
                    // If reading fails, the reader is closed with the error attached and the error
                    // is rethrown. The inner catch then closes the stream the same way, and the
                    // outer catch turns an Exception into a warning.
                    traceText = TextStreamsKt.readText(reader);
                } catch (Throwable error) {
                    CloseableKt.closeFinally(reader, error);
                    throw error;
                }
                reader.close();
                String trace = traceText;
                // For example, a 12000-character trace becomes the truncated text followed by the
                // 16-character "\n... [truncated]" suffix. A trace of exactly 10000 characters is
                // kept as it is.
                if (traceText.length() > 10000) {
                    XMediatorLogger.INSTANCE.debug(tag, () -> truncationMessage(traceText));
                    trace = StringsKt.take(traceText, 10000).concat("\n... [truncated]");
                }
                traceInputStream.close();
                return trace;
            } catch (Throwable error) {
                CloseableKt.closeFinally(traceInputStream, error);
                throw error;
            }
        } catch (Exception e) {
            XMediatorLogger.INSTANCE.warning(tag, () -> readFailureMessage(e));
            return null;
        }
    }

    public static ExitRecord toExitRecord(ApplicationExitInfo applicationExitInfo) {
        ExitReason exitReason;
        // Codes 2 to 13 match the ApplicationExitInfo REASON_* constants named by each branch. Any
        // other code, such as REASON_EXIT_SELF (1), becomes UNKNOWN.
        switch (applicationExitInfo.getReason()) {
            case 2:
                exitReason = ExitReason.SIGNALED;
                break;
            case 3:
                exitReason = ExitReason.LOW_MEMORY;
                break;
            case 4:
                exitReason = ExitReason.CRASH;
                break;
            case 5:
                exitReason = ExitReason.CRASH_NATIVE;
                break;
            case 6:
                exitReason = ExitReason.ANR;
                break;
            case 7:
                exitReason = ExitReason.INITIALIZATION_FAILURE;
                break;
            case 8:
                exitReason = ExitReason.PERMISSION_CHANGE;
                break;
            case 9:
                exitReason = ExitReason.EXCESSIVE_RESOURCE_USAGE;
                break;
            case 10:
                exitReason = ExitReason.USER_REQUESTED;
                break;
            case 11:
                exitReason = ExitReason.USER_STOPPED;
                break;
            case 12:
                exitReason = ExitReason.DEPENDENCY_DIED;
                break;
            case 13:
                exitReason = ExitReason.OTHER;
                break;
            default:
                exitReason = ExitReason.UNKNOWN;
                break;
        }
        ExitReason reason = exitReason;
        // Integer division truncates, so 5999 ms becomes 5 s.
        long timestampSeconds = applicationExitInfo.getTimestamp() / 1000L;
        String detail = applicationExitInfo.getDescription();
        ImportanceLevel importance;
        // The values match the ActivityManager.RunningAppProcessInfo IMPORTANCE_* constants named
        // by each branch. Any other value becomes UNKNOWN.
        switch (applicationExitInfo.getImportance()) {
            case 100:
                importance = ImportanceLevel.FOREGROUND;
                break;
            case 125:
                importance = ImportanceLevel.FOREGROUND_SERVICE;
                break;
            case 200:
                importance = ImportanceLevel.VISIBLE;
                break;
            case 230:
                importance = ImportanceLevel.PERCEPTIBLE;
                break;
            case 300:
                importance = ImportanceLevel.SERVICE;
                break;
            case 325:
                importance = ImportanceLevel.TOP_SLEEPING;
                break;
            case 350:
                importance = ImportanceLevel.CANT_SAVE_STATE;
                break;
            case 400:
                importance = ImportanceLevel.CACHED;
                break;
            case 1000:
                importance = ImportanceLevel.GONE;
                break;
            default:
                importance = ImportanceLevel.UNKNOWN;
                break;
        }
        // Depending on the reason, getStatus holds the process exit code or the signal number.
        int subReason = applicationExitInfo.getStatus();
        // The trace is read last and may be null.
        String trace = readTrace(applicationExitInfo);
        return new ExitRecord(reason, timestampSeconds, detail, importance, subReason, trace);
    }

    public static final String truncationMessage(String traceText) {
        return "Trace size exceeded limit, truncating from " + traceText.length() + " to 10000";
    }

    public static final String readFailureMessage(Exception e) {
        return "Failed to read trace input stream: " + e;
    }
}

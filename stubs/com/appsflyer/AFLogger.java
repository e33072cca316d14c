// Stand-in for the AppsFlyer attribution SDK (see AppsFlyerLib.java in this folder for why).
// The SDK's logger: writes to logcat when the level set through AppsFlyerLib.setLogLevel /
// setDebugLog lets the line through.
package com.appsflyer;

import android.util.Log;

import com.appsflyer.sdk_base.logger.LogTag;

public final class AFLogger {
    private static final String TAG_PREFIX = "AppsFlyer_";

    private static volatile LogLevel level = LogLevel.NONE;

    private AFLogger() {
    }

    static void setLevel(LogLevel newLevel) {
        level = newLevel;
    }

    static LogLevel getLevel() {
        return level;
    }

    public static void d(LogTag tag, String message) {
        if (level.getLevel() >= LogLevel.DEBUG.getLevel()) {
            Log.d(TAG_PREFIX + tag.getTagName(), message);
        }
    }

    /**
     * logMessage and logThrowable choose what reaches logcat; the last two flags ask for the error
     * to be reported to the attribution service, which this stand-in has no connection to.
     */
    public static void e(LogTag tag, String message, Throwable throwable, boolean logMessage, boolean logThrowable,
            boolean reportRemotely, boolean reportAlways) {
        if (level.getLevel() < LogLevel.ERROR.getLevel()) {
            return;
        }
        String logTag = TAG_PREFIX + tag.getTagName();
        if (logMessage && logThrowable) {
            Log.e(logTag, message, throwable);
        } else if (logMessage) {
            Log.e(logTag, message);
        } else if (logThrowable) {
            Log.e(logTag, "", throwable);
        }
    }

    public enum LogLevel {
        NONE(0),
        ERROR(1),
        WARNING(2),
        INFO(3),
        DEBUG(4),
        VERBOSE(5);

        private final int level;

        LogLevel(int level) {
            this.level = level;
        }

        public int getLevel() {
            return level;
        }
    }
}

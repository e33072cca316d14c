/*
 * Groups ExitReason values into fixed sets of crash-like, user-initiated and other exits, and
 * builds a union of the three.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;

public abstract class CrashReasonSets {
    public static final Set CRASH_REASONS;
    public static final Set USER_REASONS;
    public static final Set OTHER_REASONS;
    public static final Set ALL_REASONS;

    static {
        CRASH_REASONS = ArraysKt.toSet(new ExitReason[]{ExitReason.CRASH, ExitReason.CRASH_NATIVE, ExitReason.ANR, ExitReason.LOW_MEMORY, ExitReason.EXCESSIVE_RESOURCE_USAGE, ExitReason.DEPENDENCY_DIED, ExitReason.SIGNALED, ExitReason.INITIALIZATION_FAILURE});
        USER_REASONS = ArraysKt.toSet(new ExitReason[]{ExitReason.USER_REQUESTED, ExitReason.USER_STOPPED});
        ExitReason[] otherReasons = {ExitReason.PERMISSION_CHANGE, ExitReason.OTHER};
        OTHER_REASONS = ArraysKt.toSet(otherReasons);
        // The union reads the three sets above, so it must stay after their assignments in this
        // block; placed earlier, it would read those fields while they are still null.
        ALL_REASONS = SetsKt.plus(SetsKt.plus(CrashReasonSets.CRASH_REASONS, CrashReasonSets.USER_REASONS), CrashReasonSets.OTHER_REASONS);
    }
}

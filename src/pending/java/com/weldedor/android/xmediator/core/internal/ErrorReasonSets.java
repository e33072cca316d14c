/*
 * Groups ErrorReason values into three disjoint sets, crash and resource failures, user-requested
 * stops, and the rest, and joins them into allReasons, which holds 12 values.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Set;

import unnamed.SetOperations;

public abstract class ErrorReasonSets {
    public static final Set crashReasons = unnamed.fv.E(new ErrorReason[]{ErrorReason.CRASH, ErrorReason.CRASH_NATIVE, ErrorReason.ANR, ErrorReason.LOW_MEMORY,
            ErrorReason.EXCESSIVE_RESOURCE_USAGE, ErrorReason.DEPENDENCY_DIED, ErrorReason.SIGNALED, ErrorReason.INITIALIZATION_FAILURE});
    public static final Set userReasons = unnamed.fv.E(new ErrorReason[]{ErrorReason.USER_REQUESTED, ErrorReason.USER_STOPPED});
    public static final Set otherReasons = unnamed.fv.E(new ErrorReason[]{ErrorReason.PERMISSION_CHANGE, ErrorReason.OTHER});
    /**
     * Built from the three sets above, so it must stay declared after them; otherwise static
     * initialization would read them while still null.
     */
    public static final Set allReasons =
            SetOperations.plus(SetOperations.plus(crashReasons, userReasons), otherReasons);
}

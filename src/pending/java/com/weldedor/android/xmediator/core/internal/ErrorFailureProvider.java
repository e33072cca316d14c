/*
 * Defers building an exception message until invoked. Class id 0 formats it with
 * GoogleToolErrorMapper.errorMessage, and any other id uses ErrorMessages.errorMessage.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class ErrorFailureProvider implements Function0 {
    public final Exception $e;
    public final int $r8$classId;

    public ErrorFailureProvider(int classId, Exception e) {
        this.$r8$classId = classId;
        this.$e = e;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return GoogleToolErrorMapper.errorMessage(this.$e);
            default:
                return ErrorMessages.errorMessage(this.$e);
        }
    }
}

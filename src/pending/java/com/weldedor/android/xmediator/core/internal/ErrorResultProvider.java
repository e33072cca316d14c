package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class ErrorResultProvider implements Function0 {
    public final Exception $error;
    public final int $r8$classId;

    public ErrorResultProvider(int classId, Exception error) {
        this.$r8$classId = classId;
        this.$error = error;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return CircuitBreaker.errorMessage(this.$error);
            default:
                return ImpressionRepository.errorMessage(this.$error);
        }
    }
}

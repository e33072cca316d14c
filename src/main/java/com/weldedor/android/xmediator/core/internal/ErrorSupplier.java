package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class ErrorSupplier implements Function0 {
    public final int kind;
    public final Exception error;

    public ErrorSupplier(Exception error, int kind) {
        this.kind = kind;
        this.error = error;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind selects the message builder for error: 2 is the ad revenue error, any other kind
        // the stored user context's read error.
        switch (kind) {
            case 2:
                return AnalyticsEventRouter.adRevenueErrorMessage(error);
            default:
                return ApiResponseStorage.errorMessage(error);
        }
    }
}

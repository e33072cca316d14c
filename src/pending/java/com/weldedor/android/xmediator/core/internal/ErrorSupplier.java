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
        // kind selects the message builder for error. Values 0 to 2 map to fixed builders, and any
        // other value, negatives included, falls through to DataStoreUserContextStorage.
        switch (kind) {
            case 0:
                return SegmentationConfigReader.configurationReadErrorMessage(error);
            case 1:
                return SessionStatsRepositoryImpl.lastSessionIdsErrorMessage(error);
            case 2:
                return AnalyticsEventRouter.adRevenueErrorMessage(error);
            default:
                return DataStoreUserContextStorage.errorMessage(error);
        }
    }
}

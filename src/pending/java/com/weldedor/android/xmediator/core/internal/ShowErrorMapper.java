/*
 * Maps an adapter show result to the public ShowError type.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.ShowError;

import unnamed.Logger2;

public abstract class ShowErrorMapper {
    /**
     * Checks run in order. The two fixed failure results get codes 100601 and 100602, and an
     * adapter failure passes on its own code. Loading, blocked or expired, and not-requested map
     * to dedicated errors. The unexpected result gets the text "unexpected" instead of a code.
     */
    public static ShowError toShowError(final AdapterShowResult showResult) {
        // The 2 and 1 arguments are Kotlin default-argument masks
        if (showResult.equals(ShowFailedResult.INSTANCE)) {
            return new ShowError.ShowFailed(100601, null, 2, null);
        }
        if (showResult.equals(ShowErrorResult.INSTANCE)) {
            return new ShowError.ShowFailed(100602, null, 2, null);
        }
        if (showResult instanceof FailedToShowError) {
            return new ShowError.ShowFailed(((FailedToShowError)showResult).adapterCode, null, 2, null);
        }
        if (showResult.equals(LoadingResult.INSTANCE)) {
            return (ShowError)ShowError.Loading.INSTANCE;
        }
        if (showResult.equals(BlockedResult.INSTANCE) || showResult.equals(ExpiredResult.INSTANCE)) {
            return (ShowError)ShowError.NoLongerAvailable.INSTANCE;
        }
        if (showResult.equals(NotRequestedResult.INSTANCE)) {
            return (ShowError)ShowError.NotRequested.INSTANCE;
        }
        if (showResult.equals(UnexpectedResult.INSTANCE)) {
            return new ShowError.ShowFailed(null, "unexpected", 1, null);
        }
        // Any other result goes to Logger2.unreachable, and the method then returns null.
        Logger2.unreachable();
        return null;
    }
}

/*
 * Translates the adapter-side AdapterLoadError hierarchy into the public InstanceError values, one
 * branch per error kind. Cases that carry data are recognized with instanceof, and their fields
 * are copied into a fresh InstanceError. Singleton cases are matched with equals against their
 * INSTANCE and mapped to the matching InstanceError singleton.
 */
package com.drabenex.xmediator.core.domain.mediation.errors;

import com.drabenex.xmediator.core.api.entities.InstanceError;

import kotlin.NoWhenBranchMatchedException;

public abstract class AdapterLoadErrorMapper {
    public static final InstanceError toInstanceError(AdapterLoadError e) {
        // RequestFailed is checked first and passes the adapter code, error name and reason
        // through unchanged, in that order.
        if (e instanceof AdapterLoadError.RequestFailed) {
            AdapterLoadError.RequestFailed error = (AdapterLoadError.RequestFailed) e;
            return new InstanceError.LoadFailed(error.getAdapterCode(), error.getErrorName(), error.getReason());

        } else if (e.equals(AdapterLoadError.InitTimeout.INSTANCE)) {
            return InstanceError.InitTimeout.INSTANCE;

        } else if (e.equals(AdapterLoadError.Timeout.INSTANCE)) {
            return InstanceError.Timeout.INSTANCE;

        } else if (e.equals(AdapterLoadError.Initialization.INSTANCE)) {
            return InstanceError.InitializationFailed.INSTANCE;

        } else if (e.equals(AdapterLoadError.InvalidConfiguration.INSTANCE)) {
            return new InstanceError.InvalidConfiguration("");

        } else if (e.equals(AdapterLoadError.InvalidClassname.INSTANCE)) {
            return InstanceError.InvalidClassname.INSTANCE;

        } else if (e.equals(AdapterLoadError.ReInitialization.INSTANCE)) {
            return InstanceError.ReinitializationUnsupported.INSTANCE;

        } else if (e.equals(AdapterLoadError.UnsupportedType.INSTANCE)) {
            return InstanceError.UnsupportedType.INSTANCE;

        } else if (e instanceof AdapterLoadError.Skipped) {
            return new InstanceError.Skipped(((AdapterLoadError.Skipped) e).getReason());

        } else if (e instanceof AdapterLoadError.Blocked) {
            return new InstanceError.Skipped(((AdapterLoadError.Blocked) e).getReason());

        } else if (e.equals(AdapterLoadError.Unexpected.INSTANCE)) {
            return InstanceError.Unexpected.INSTANCE;

        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}

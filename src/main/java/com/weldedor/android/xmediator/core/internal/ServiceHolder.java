package com.weldedor.android.xmediator.core.internal;

public final class ServiceHolder {
    public final ServiceRepository repository;

    public ServiceHolder(ServiceRepository repository) {
        // Reading instance forces AdConfigDefaults class initialization before the repository is
        // stored.
        AdConfigDefaults defaults = AdConfigDefaults.instance;
        this.repository = repository;
    }
}

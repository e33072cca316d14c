package com.weldedor.android.xmediator.core.internal;

/**
 * Holds no state. Its only effect is the field read in the constructor.
 */
public final class ServiceInitializer {
    public ServiceInitializer() {
        // Reading the field makes sure the defaults are initialized.
        AdConfigDefaults defaults = AdConfigDefaults.instance;
    }
}

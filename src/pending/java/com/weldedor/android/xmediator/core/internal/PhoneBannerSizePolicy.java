/*
 * Pairs a DeviceTypeSource with the check for forcing phone-size banners. The constructor stores a
 * ForcePhoneSizeToggle as the Function0 field.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import kotlin.jvm.functions.Function0;

import unnamed.ForcePhoneSizeToggle;

public final class PhoneBannerSizePolicy {
    public final DeviceTypeSource deviceTypeSource;
    public final Function0 isForcedSizeEnabled;

    public PhoneBannerSizePolicy(DeviceTypeSource deviceTypeSource) {
        ForcePhoneSizeToggle toggle = new ForcePhoneSizeToggle(14);
        this.isForcedSizeEnabled = toggle;
        this.deviceTypeSource = deviceTypeSource;
    }

    /**
     * Reads the forced phone banner size flag from XMediatorToggles on every call instead of
     * caching it.
     */
    public static final boolean isForcePhoneBannerSizeEnabled() {
        return XMediatorToggles.INSTANCE.isAdRepositoryForceBannerSizePhoneEnabled$com_weldedor_android_xmediator_core();
    }
}

package com.weldedor.android.xmediator.core.internal;

import android.app.Application;
import android.telephony.TelephonyManager;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.util.Locale;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class CarrierInfoProvider implements MemoryCache2 {
    public TelephonyManager telephonyManager;

    @Override
    public final void initialize(Application application) {
        // The toggle is read here and again on every getCarrierInfo call. If it is turned off
        // after initialize, the carrier value is reported as empty.
        if (XMediatorToggles.INSTANCE.getCarrierInfoEnabled$com_weldedor_android_xmediator_core()) {
            Object systemService = application.getSystemService("phone");
            // Any service that is not a TelephonyManager leaves the field null. getCarrierInfo
            // then reports an empty string instead of failing.
            this.telephonyManager = systemService instanceof TelephonyManager ? (TelephonyManager) systemService : null;
        }
    }

    @Override
    public final void close() {
        this.telephonyManager = null;
    }

    @Override
    public final Map getCarrierInfo(CachePriority cachePriority) {
        cachePriority.getClass();

        DeviceInfoKey deviceInfoKey = DeviceInfoKey.CONNECTION_TYPE;
        Locale locale = Locale.US;
        String key = LocaleTranslator.translateLocale(locale, "CARRIER", locale);
        boolean carrierInfoEnabled = XMediatorToggles.INSTANCE.getCarrierInfoEnabled$com_weldedor_android_xmediator_core();
        TelephonyManager telephonyManager = this.telephonyManager;
        String networkOperatorName = (carrierInfoEnabled && telephonyManager != null)
                ? telephonyManager.getNetworkOperatorName()
                : null;

        // A null operator name becomes "", so the map always holds exactly one key with a non-null
        // value.
        return MapsKt.mapOf(TuplesKt.to(key, networkOperatorName == null ? "" : networkOperatorName));
    }
}

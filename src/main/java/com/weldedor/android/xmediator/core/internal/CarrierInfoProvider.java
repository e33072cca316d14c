/*
 * Builds a one-entry map holding the mobile network operator name for the collected device info.
 * attach looks up the telephony service only while the carrier toggle is on, collect checks the
 * toggle again and reads the operator name from the stored reference, and close drops that
 * reference so later collect calls report an empty string.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;
import android.telephony.TelephonyManager;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.util.Locale;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Reports the network operator's name under "carrier" while carrier info is on.
 */
public final class CarrierInfoProvider implements InfoProvider {
    /**
     * Stays null when the toggle was off at attach time, when the service is not a
     * TelephonyManager, or after close.
     */
    public TelephonyManager telephonyManager;

    @Override
    public final void attach(Application application) {
        if (XMediatorToggles.INSTANCE.getCarrierInfoEnabled()) {
            Object systemService = application.getSystemService("phone");
            this.telephonyManager = systemService instanceof TelephonyManager ? (TelephonyManager) systemService : null;
        }
    }

    @Override
    public final void close() {
        this.telephonyManager = null;
    }

    @Override
    public final Map<String, Object> collect(CachePriority cachePriority) {
        // Calling getClass on the argument throws a NullPointerException when cachePriority is
        // null; the value is not otherwise used.
        cachePriority.getClass();

        Locale locale = Locale.US;
        String key = LocaleTranslator.translateLocale(locale, "CARRIER", locale);
        boolean carrierInfoEnabled = XMediatorToggles.INSTANCE.getCarrierInfoEnabled();
        TelephonyManager telephonyManager = this.telephonyManager;
        // The toggle is read again here, so turning it off after attach makes collect report an
        // empty value without calling close.
        String networkOperatorName = (carrierInfoEnabled && telephonyManager != null)
                ? telephonyManager.getNetworkOperatorName()
                : null;

        // A null operator name becomes an empty string, so the map always has exactly one entry.
        return MapsKt.mapOf(TuplesKt.to(key, (Object) (networkOperatorName == null ? "" : networkOperatorName)));
    }
}

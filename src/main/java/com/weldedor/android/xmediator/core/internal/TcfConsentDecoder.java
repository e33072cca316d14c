/*
 * Keeps the most recently decoded TCF consent string and answers consent questions for single
 * vendors from it. decodeConsent replaces the stored consent, clears it on null input, and logs a
 * decode failure while keeping the earlier value. hasVendorConsent gives three answers: null when
 * there is no consent, no vendor set or a read error, false for a negative id, and the vendor's
 * bit otherwise.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import com.iabtcf.decoder.TCString;
import com.iabtcf.exceptions.TCStringDecodeException;
import com.iabtcf.utils.IntIterable;

public final class TcfConsentDecoder implements VendorConsentProvider {
    /**
     * null until a decode succeeds, and again after decodeConsent(null).
     */
    public TCString consent;

    @Override
    public final Boolean hasVendorConsent(int i) {
        try {
            TCString tcString = this.consent;
            if (tcString == null) {
                return null;
            }
            IntIterable vendorConsent = tcString.getVendorConsent();
            if (vendorConsent == null) {
                return null;
            }
            // A negative vendor id answers false without reading the bits.
            return i < 0 ? false : vendorConsent.contains(i);
        } catch (TCStringDecodeException e) {
            XMediatorLogger.INSTANCE.error(CategoryLoggersKt.getConsent(Category.Companion), () -> vendorConsentErrorMessage(e));
            return null;
        }
    }

    public static final String vendorConsentErrorMessage(TCStringDecodeException e) {
        return "Error getting vendor id consent status " + e.getMessage();
    }

    @Override
    public final void decodeConsent(String str) {
        if (str == null) {
            this.consent = null;
            return;
        }
        try {
            this.consent = TCString.decode(str);
        } catch (Throwable th) {
            XMediatorLogger.INSTANCE.error(CategoryLoggersKt.getConsent(Category.Companion), () -> decodeErrorMessage(th, str));
        }
    }

    public static final String decodeErrorMessage(Throwable th, String str) {
        return "Error decoding TCF consent with error " + th.getMessage() + " and consent " + str;
    }
}

/*
 * Chooses the eCPM value to report after an adapter load. When the override toggle is on and the
 * adapter's extras hold a "reported_ecpm" value that parses as a float, that value replaces the
 * given one and the replacement is logged at info level. A second toggle can make a reported zero
 * be ignored. Every missing or unparsable step falls back to the given ecpm.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo;
import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.Map;

import kotlin.text.StringsKt;

public abstract class EcpmOverrideResolver {
    // Returns the adapter's "reported_ecpm" extra instead of the given ecpm when the override toggle is on.
    public static final float resolveEcpm(AdapterLoadInfo adapterLoadInfo, float f, String str) {
        Float f2;
        XMediatorToggles xMediatorToggles = XMediatorToggles.INSTANCE;
        // With the toggle off, the given ecpm is returned unchanged without reading the extras.
        if (xMediatorToggles.getReportedEcpmOverride$com_weldedor_android_xmediator_core()) {
            if (adapterLoadInfo == null) {
                f2 = null;
            } else {
                Map extras = adapterLoadInfo.getExtras();
                if (extras == null) {
                    f2 = null;
                } else {
                    Object obj = extras.get("reported_ecpm");
                    if (obj == null) {
                        f2 = null;
                    } else {
                        String obj2 = obj.toString();
                        if (obj2 == null) {
                            f2 = null;
                        } else {
                            // The extra is read through toString, so "1.5" gives 1.5f and text
                            // such as "abc" gives null, which keeps the given ecpm.
                            f2 = StringsKt.toFloatOrNull(obj2);
                        }
                    }
                }
            }
            // A reported 0 is discarded only while the ignore-zero toggle is on; with that toggle
            // off, a reported "0" replaces a given 2.0 with 0.0.
            if (f2 == null || (xMediatorToggles.isIgnoreReportedEcpmZeroEnabled$com_weldedor_android_xmediator_core() && f2.floatValue() == 0.0f)) {
                return f;
            }
            XMediatorLogger logger = XMediatorLogger.INSTANCE;
            Category.Companion companion = Category.Companion;
            String tag = EcpmLogTags.TAG;
            companion.getClass();
            Float reportedEcpm = f2;
            // The message is built from the label str, the original ecpm and the reported value
            // that replaces it.
            logger.info_brL6HTI(EcpmLogTags.TAG, () -> overrideMessage(str, f, reportedEcpm));
            return f2.floatValue();
        }
        return f;
    }

    public static final String overrideMessage(String str, float f, Float f2) {
        return str + " ecpm=" + f + " was replaced by the reported_ecpm=" + f2;
    }
}

/*
 * Chooses the eCPM to report for a loaded ad. When the reported-eCPM override toggle is on and the
 * adapter's load extras hold a "reported_ecpm" value that parses as a float, that value replaces
 * the given eCPM and an info line records the swap. In every other case the given eCPM is returned
 * unchanged.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo;
import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.Map;

import kotlin.text.StringsKt;

public abstract class EcpmOverride {
    public static final float applyReportedEcpm(AdapterLoadInfo adapterLoadInfo, float ecpm, String adaptedBidMachineId) {
        Object obj;
        XMediatorToggles xMediatorToggles = XMediatorToggles.INSTANCE;
        if (xMediatorToggles.getReportedEcpmOverride()) {
            Float reportedEcpm = null;
            if (adapterLoadInfo != null) {
                Map<String, Object> extras = adapterLoadInfo.getExtras();
                if (extras != null && (obj = extras.get("reported_ecpm")) != null) {
                    String ecpmText = obj.toString();
                    if (ecpmText != null) {
                        // The extra may be any object, so its toString text is parsed. For
                        // example, "1.25" gives 1.25, while "abc" gives null and the original eCPM
                        // is kept.
                        reportedEcpm = StringsKt.toFloatOrNull(ecpmText);
                    }
                }
            }
            // A reported value of exactly 0 is still applied unless the ignore-zero toggle is on.
            // With that toggle on, 0 falls through to the original eCPM.
            if (reportedEcpm != null && (!xMediatorToggles.isIgnoreReportedEcpmZeroEnabled() || reportedEcpm.floatValue() != 0.0f)) {
                String tag = CategoryLoggersKt.getXMediatorCore(Category.Companion);
                Float replacement = reportedEcpm;
                // The message is passed as a lambda, so when the string gets built is left to the
                // logger.
                XMediatorLogger.INSTANCE.info(tag, () -> ecpmReplacedMessage(adaptedBidMachineId, ecpm, replacement));
                return reportedEcpm.floatValue();
            }
        }
        return ecpm;
    }

    public static final String ecpmReplacedMessage(String adaptedBidMachineId, float ecpm, Float reportedEcpm) {
        return adaptedBidMachineId + " ecpm=" + ecpm + " was replaced by the reported_ecpm=" + reportedEcpm;
    }
}

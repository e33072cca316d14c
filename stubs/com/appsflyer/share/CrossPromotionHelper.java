// Stand-in for the AppsFlyer attribution SDK (see AppsFlyerLib.java in this folder for why).
// Cross-promotion of another app: logs the impression or click, and a click opens the store page.
package com.appsflyer.share;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

public final class CrossPromotionHelper {
    private CrossPromotionHelper() {
    }

    public static void logCrossPromoteImpression(Context context, String appId, String campaign,
            Map<String, String> parameters) {
        AppsFlyerLib.getInstance().logEvent(context, "af_cross_promotion_impression",
                promotionValues(appId, campaign, parameters));
    }

    public static void logAndOpenStore(Context context, String promotedAppId, String campaign,
            Map<String, String> parameters) {
        AppsFlyerLib.getInstance().logEvent(context, "af_cross_promotion_click",
                promotionValues(promotedAppId, campaign, parameters));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + promotedAppId))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("AppsFlyer_SDK", "No store app to open " + promotedAppId);
        }
    }

    private static Map<String, Object> promotionValues(String appId, String campaign, Map<String, String> parameters) {
        Map<String, Object> values = new HashMap<>();
        if (parameters != null) {
            values.putAll(parameters);
        }
        values.put("af_promoted_app_id", appId);
        values.put("c", campaign);
        return values;
    }
}

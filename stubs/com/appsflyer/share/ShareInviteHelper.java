// Stand-in for the AppsFlyer attribution SDK (see AppsFlyerLib.java in this folder for why).
// User invites: a link generator preset from the SDK's state, and the invite event.
package com.appsflyer.share;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

public final class ShareInviteHelper {
    private ShareInviteHelper() {
    }

    public static LinkGenerator generateInviteUrl(Context context) {
        return AppsFlyerLib.getInstance().inviteLinkGenerator(context);
    }

    public static void logInvite(Context context, String channel, Map<String, String> eventParameters) {
        Map<String, Object> values = new HashMap<>();
        if (eventParameters != null) {
            values.putAll(eventParameters);
        }
        values.put("af_channel", channel);
        AppsFlyerLib.getInstance().logEvent(context, "af_invite", values);
    }
}

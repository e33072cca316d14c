// Stand-in for the AppsFlyer attribution SDK (see AppsFlyerLib.java in this folder for why).
// Builds an invite link from the SDK's state (OneLink id, host, app id, the user's ids) and the
// options set on it. Nothing is sent anywhere: the link is only put together.
package com.appsflyer.share;

import android.content.Context;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class LinkGenerator {
    private final String oneLinkId;
    private final String defaultDomain;
    private final String appId;
    private final String referrerUid;
    private final Map<String, String> parameters = new LinkedHashMap<>();
    private String channel;
    private String campaign;
    private String referrerName;
    private String referrerImageUrl;
    private String referrerCustomerId;
    private String baseDeeplink;
    private String brandDomain;

    public LinkGenerator(String oneLinkId, String defaultDomain, String appId, String referrerUid,
            String referrerCustomerId) {
        this.oneLinkId = oneLinkId;
        this.defaultDomain = defaultDomain;
        this.appId = appId;
        this.referrerUid = referrerUid;
        this.referrerCustomerId = referrerCustomerId;
    }

    public LinkGenerator setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public LinkGenerator setCampaign(String campaign) {
        this.campaign = campaign;
        return this;
    }

    public LinkGenerator setReferrerName(String referrerName) {
        this.referrerName = referrerName;
        return this;
    }

    public LinkGenerator setReferrerImageURL(String referrerImageUrl) {
        this.referrerImageUrl = referrerImageUrl;
        return this;
    }

    public LinkGenerator setReferrerCustomerId(String referrerCustomerId) {
        this.referrerCustomerId = referrerCustomerId;
        return this;
    }

    public LinkGenerator setBaseDeeplink(String baseDeeplink) {
        this.baseDeeplink = baseDeeplink;
        return this;
    }

    public LinkGenerator setBrandDomain(String brandDomain) {
        this.brandDomain = brandDomain;
        return this;
    }

    public LinkGenerator addParameters(Map<String, String> parameters) {
        this.parameters.putAll(parameters);
        return this;
    }

    /** The long invite link, put together at once. */
    public String generateLink() {
        Uri.Builder builder = new Uri.Builder()
                .scheme("https")
                .authority(brandDomain != null ? brandDomain : defaultDomain)
                .appendPath(oneLinkId != null ? oneLinkId : appId)
                .appendQueryParameter("pid", "af_app_invites");
        appendIfSet(builder, "af_channel", channel);
        appendIfSet(builder, "c", campaign);
        appendIfSet(builder, "af_referrer_name", referrerName);
        appendIfSet(builder, "af_referrer_image_url", referrerImageUrl);
        appendIfSet(builder, "af_referrer_customer_id", referrerCustomerId);
        appendIfSet(builder, "af_referrer_uid", referrerUid);
        appendIfSet(builder, "af_dp", baseDeeplink);
        appendIfSet(builder, "af_siteid", appId);
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            builder.appendQueryParameter(parameter.getKey(), parameter.getValue());
        }
        return builder.build().toString();
    }

    /** The OneLink invite link; it needs the OneLink id given to AppsFlyerLib.setAppInviteOneLink. */
    public void generateLink(Context context, ResponseListener listener) {
        if (oneLinkId == null) {
            listener.onResponseError("No OneLink id: call setAppInviteOneLink first");
            return;
        }
        // Unlike the AppsFlyer SDK, which asks its servers for a short link and reports it later
        // through the listener, this stub ignores the context and passes the long link from
        // generateLink() to onResponse at once, on the calling thread.
        listener.onResponse(generateLink());
    }

    private static void appendIfSet(Uri.Builder builder, String key, String value) {
        if (value != null) {
            builder.appendQueryParameter(key, value);
        }
    }

    public interface ResponseListener {
        void onResponse(String response);

        void onResponseError(String error);
    }
}

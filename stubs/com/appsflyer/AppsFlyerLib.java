// Stand-in for the AppsFlyer attribution SDK (com.appsflyer:af-android-sdk), an ad-attribution
// service's client. Maven Central serves it only up to 6.13.0, as an AAR whose API is older than the
// one the plug-in bridge calls (no share.* listener packages, consent flags, ad revenue or purchase
// validation), so this file and its neighbours keep only the members the bridge calls.
// The stand-in keeps the state those calls set and answers the queries from it, counts launches and
// keeps the install's id in SharedPreferences, fires the conversion and session-ready callbacks when
// a session starts, resolves deep links from their URL, and writes each event it would send (with
// the user ids, consent and currency it holds) to logcat under the tag "AppsFlyer_SDK". It opens no
// network connection.
package com.appsflyer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.appsflyer.share.AFAdRevenueData;
import com.appsflyer.share.AFPurchaseDetails;
import com.appsflyer.share.AFPushData;
import com.appsflyer.share.AppsFlyerConsent;
import com.appsflyer.share.AppsFlyerConversionListener;
import com.appsflyer.share.AppsFlyerInAppPurchaseValidationCallback;
import com.appsflyer.share.LinkGenerator;
import com.appsflyer.share.SessionReadyListener;
import com.appsflyer.share.attribution.AppsFlyerRequestListener;
import com.appsflyer.share.deeplink.DeepLink;
import com.appsflyer.share.deeplink.DeepLinkListener;
import com.appsflyer.share.deeplink.DeepLinkResult;
import com.appsflyer.share.platform_extension.PluginInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyer_SDK";
    private static final String SDK_VERSION = "7.0.0 (stand-in)";
    private static final String PREFS_NAME = "appsflyer-data";
    private static final String KEY_UID = "uid";
    private static final String KEY_LAUNCHES = "launchCounter";
    private static final String KEY_FIRST_LAUNCH = "firstLaunchTime";
    private static final String KEY_LAST_LAUNCH = "lastLaunchTime";
    private static final String STORE_META_DATA = "AF_STORE";
    private static final int ERROR_NO_DEV_KEY = 41;
    private static final int ERROR_STOPPED = 11;
    private static final List<String> USER_PII_KEYS =
            Arrays.asList("user_emails", "phone", "firstName", "lastName");

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    /** Callbacks and sends run here, off the caller's thread, one after another. */
    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "AppsFlyer-worker");
        thread.setDaemon(true);
        return thread;
    });
    private final Random random = new Random();
    private final Map<String, Object> userData = new LinkedHashMap<>();
    private final Map<String, Object> settings = new LinkedHashMap<>();

    private Context context;
    private String devKey;
    private AppsFlyerConversionListener conversionListener;
    private SessionReadyListener sessionReadyListener;
    private DeepLinkListener deepLinkListener;
    private boolean sessionReady;
    private boolean stopped;
    private boolean anonymized;
    private String customerUserId;
    private String currencyCode;
    private Map<String, Object> additionalData;
    private Map<String, Object> partnerData = new LinkedHashMap<>();
    private AppsFlyerConsent consent;
    private PluginInfo pluginInfo;
    private String appInviteOneLinkId;
    private List<String> oneLinkCustomDomains = new ArrayList<>();
    private String appendParametersContains;
    private Map<String, String> appendParameters;
    /**
     * Zero by default in this stub, so every start counts a launch, whereas the SDK by default
     * treats launches less than five seconds apart as one session.
     */
    private int minTimeBetweenSessions;
    private String hostPrefix = "";
    private String hostName = "appsflyer.com";
    private String outOfStore;
    private String appId;
    private String preinstallMediaSource;
    private String preinstallCampaign;
    private String preinstallSiteId;

    public AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    // ---- lifecycle -----------------------------------------------------------------------------

    public synchronized AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.context = context.getApplicationContext();
        if (listener != null) {
            conversionListener = listener;
        }
        return this;
    }

    public void start() {
        start(null);
    }

    public void start(AppsFlyerRequestListener listener) {
        // runSession is queued behind earlier events on the single worker and makes the conversion
        // data on the device, where the SDK's start asks its servers for it.
        worker.execute(() -> runSession(listener));
    }

    public void logSession(Context context) {
        logEvent(context, "af_session", null);
    }

    public synchronized void stop(boolean shouldStop, Context context) {
        stopped = shouldStop;
        if (shouldStop) {
            sessionReady = false;
        }
    }

    /** The app went to the background: its session is over until the next start. */
    public synchronized void onPause(Context context) {
        sessionReady = false;
    }

    /** The launcher activity's intent may carry the deep link that opened the app. */
    public void collectDataFromLauncherActivity(Activity activity) {
        Uri data = activity.getIntent() != null ? activity.getIntent().getData() : null;
        if (data != null) {
            performDeepLinking(data.toString(), false);
        }
    }

    // ---- listeners -----------------------------------------------------------------------------

    public synchronized void registerConversionListener(AppsFlyerConversionListener listener) {
        conversionListener = listener;
    }

    public synchronized void unregisterConversionListener() {
        conversionListener = null;
    }

    public synchronized void registerSessionReadyListener(SessionReadyListener listener) {
        sessionReadyListener = listener;
    }

    public synchronized void unregisterSessionReadyListener() {
        sessionReadyListener = null;
    }

    public synchronized void subscribeForDeepLink(DeepLinkListener listener) {
        deepLinkListener = listener;
    }

    // ---- events and revenue --------------------------------------------------------------------

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        logEvent(context, eventName, eventValues, null);
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues,
            AppsFlyerRequestListener listener) {
        worker.execute(() -> {
            String error;
            int errorCode;
            synchronized (this) {
                error = requestError();
                errorCode = requestErrorCode();
                if (error == null) {
                    send(eventName, eventValues);
                }
            }
            if (listener == null) {
                return;
            }
            if (error != null) {
                listener.onError(errorCode, error);
            } else {
                listener.onSuccess();
            }
        });
    }

    public void logAdRevenue(AFAdRevenueData adRevenueData, Map<String, Object> additionalParameters) {
        Map<String, Object> values = new LinkedHashMap<>();
        if (additionalParameters != null) {
            values.putAll(additionalParameters);
        }
        values.put("monetization_network", adRevenueData.getMonetizationNetwork());
        values.put("mediation_network", adRevenueData.getMediationNetwork().getValue());
        values.put("currency", adRevenueData.getCurrencyIso4217Code());
        values.put("revenue", adRevenueData.getRevenue());
        logEvent(context, "af_ad_revenue", values);
    }

    public void logLocation(Context context, double latitude, double longitude) {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("af_lat", latitude);
        values.put("af_long", longitude);
        logEvent(context, "af_location_coordinates", values);
    }

    /**
     * The purchase is logged with its details; the validation result reports back the purchase as
     * logged. Without a dev key or while stopped the validation fails.
     */
    public void validateAndLogInAppPurchase(AFPurchaseDetails purchaseDetails, Map<String, String> additionalParameters,
            AppsFlyerInAppPurchaseValidationCallback callback) {
        worker.execute(() -> {
            Map<String, Object> result = new LinkedHashMap<>();
            String error;
            synchronized (this) {
                error = requestError();
                if (error == null) {
                    result.put("productId", purchaseDetails.getProductId());
                    result.put("purchaseToken", purchaseDetails.getPurchaseToken());
                    result.put("purchaseType", purchaseDetails.getPurchaseType().getValue());
                    if (additionalParameters != null) {
                        result.put("additionalParameters", additionalParameters);
                    }
                    send("af_purchase", result);
                }
            }
            if (error != null) {
                Map<String, Object> errorMap = new LinkedHashMap<>();
                errorMap.put("error", error);
                callback.onInAppPurchaseValidationError(errorMap);
            } else {
                // Any purchase that passes requestError is reported as valid in this stub, with no
                // check against the store or a server, unlike the SDK, which validates the
                // purchase remotely.
                callback.onInAppPurchaseValidationFinished(result);
            }
        });
    }

    public void sendPushNotificationData(AFPushData pushData) {
        Map<String, Object> values = new LinkedHashMap<>();
        if (pushData.getAdditionalParameters() != null) {
            values.putAll(pushData.getAdditionalParameters());
        }
        values.put("c", pushData.getCampaign());
        values.put("pid", pushData.getPid());
        values.put("is_retargeting", pushData.isRetargeting());
        logEvent(context, "af_push_opened", values);
    }

    public synchronized void updateServerUninstallToken(Context context, String token) {
        // Kept only in settings, where it rides along in the next counted af_launch payload; the
        // SDK sends the token to its servers for uninstall measurement.
        settings.put("uninstall_token", token);
    }

    // ---- identity and user data ----------------------------------------------------------------

    public synchronized void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public synchronized void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public synchronized void setAdditionalData(Map<String, Object> customData) {
        additionalData = customData;
    }

    public synchronized void setUserEmail(String email) {
        userData.put("user_emails", email);
    }

    public synchronized void setUserPhone(String countryCode, String phoneNumber) {
        userData.put("phone", countryCode + phoneNumber);
    }

    public synchronized void setUserFirstName(String firstName) {
        userData.put("firstName", firstName);
    }

    public synchronized void setUserLastName(String lastName) {
        userData.put("lastName", lastName);
    }

    public synchronized void setUserFbLoginId(long fbLoginId) {
        userData.put("fb_login_id", fbLoginId);
    }

    /** Forgets the e-mail, phone and names set through the setUser* calls. */
    public synchronized void clearUserPii() {
        for (String key : USER_PII_KEYS) {
            userData.remove(key);
        }
    }

    public synchronized void setPartnerData(String partnerId, Map<String, Object> data) {
        partnerData.put(partnerId, data);
    }

    public synchronized void setSharingFilterForPartners(String... partners) {
        settings.put("sharing_filter", Arrays.asList(partners));
    }

    public synchronized void setInstallId(String installId) {
        userData.put("install_id", installId);
    }

    public synchronized void setImeiData(String imei) {
        userData.put("imei", imei);
    }

    public synchronized void setOaidData(String oaid) {
        userData.put("oaid", oaid);
    }

    @Deprecated
    public synchronized void setAndroidIdData(String androidId) {
        userData.put("android_id", androidId);
    }

    /** While anonymized, events carry no install id, customer id or user data. */
    public synchronized void anonymizeUser(boolean shouldAnonymize) {
        anonymized = shouldAnonymize;
    }

    public synchronized String getAppsFlyerUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String uid = prefs.getString(KEY_UID, null);
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + Math.abs(random.nextLong());
            prefs.edit().putString(KEY_UID, uid).apply();
        }
        return uid;
    }

    // ---- configuration -------------------------------------------------------------------------

    public synchronized void setPluginInfo(PluginInfo pluginInfo) {
        this.pluginInfo = pluginInfo;
    }

    public void setDebugLog(boolean shouldEnable) {
        AFLogger.setLevel(shouldEnable ? AFLogger.LogLevel.DEBUG : AFLogger.LogLevel.NONE);
    }

    public void setLogLevel(AFLogger.LogLevel logLevel) {
        AFLogger.setLevel(logLevel);
    }

    public synchronized void setAppInviteOneLink(String oneLinkId) {
        appInviteOneLinkId = oneLinkId;
    }

    public synchronized void setMinTimeBetweenSessions(int seconds) {
        minTimeBetweenSessions = seconds;
    }

    public synchronized void setHost(String hostPrefixName, String hostName) {
        hostPrefix = hostPrefixName != null ? hostPrefixName : "";
        this.hostName = hostName;
    }

    public synchronized String getHostName() {
        return hostName;
    }

    public synchronized String getHostPrefix() {
        return hostPrefix;
    }

    public synchronized void setOutOfStore(String sourceName) {
        outOfStore = sourceName;
    }

    /** The store set through setOutOfStore, else the manifest's AF_STORE meta-data, else null. */
    public synchronized String getOutOfStore(Context context) {
        if (outOfStore != null) {
            return outOfStore;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData != null ? metaData.getString(STORE_META_DATA) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public synchronized void setPreinstallAttribution(String mediaSource, String campaign, String siteId) {
        preinstallMediaSource = mediaSource;
        preinstallCampaign = campaign;
        preinstallSiteId = siteId;
    }

    /** A pre-installed app is one that came with the system image. */
    public boolean isPreInstalledApp(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    public synchronized void setConsentData(AppsFlyerConsent consent) {
        this.consent = consent;
    }

    public synchronized void setIsUpdate(boolean isUpdate) {
        settings.put("isUpdate", isUpdate);
    }

    public synchronized void setAppId(String appId) {
        this.appId = appId;
    }

    public synchronized void setCollectAndroidID(boolean isCollect) {
        settings.put("collectAndroidId", isCollect);
    }

    /**
     * This and the neighbouring collection flags are only recorded in settings and echoed in
     * af_launch by this stub, which collects no device identifiers either way, while in the SDK
     * they change what it gathers.
     */
    public synchronized void setDisableAdvertisingIdentifiers(boolean isDisable) {
        settings.put("disableAdvertisingIdentifiers", isDisable);
    }

    public synchronized void setDisableNetworkData(boolean isDisable) {
        settings.put("disableNetworkData", isDisable);
    }

    public synchronized void enableTCFDataCollection(boolean shouldCollect) {
        settings.put("collectTCFData", shouldCollect);
    }

    public synchronized void disableAppSetId() {
        settings.put("disableAppSetId", true);
    }

    public synchronized void enableFacebookDeferredApplinks(boolean isEnabled) {
        settings.put("collectFacebookDeferredApplinks", isEnabled);
    }

    /**
     * The Facebook attribution id, read from the Facebook app's content provider; null when that app
     * is not installed.
     */
    public String getAttributionId(Context context) {
        Uri uri = Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider");
        try (android.database.Cursor cursor = context.getContentResolver()
                .query(uri, new String[] {"aid"}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(cursor.getColumnIndexOrThrow("aid"));
        }
    }

    public synchronized boolean isStopped() {
        return stopped;
    }

    public synchronized boolean isSessionReady() {
        return sessionReady;
    }

    public String getSdkVersion() {
        // A fixed string in this stub, not the SDK's own version number.
        return SDK_VERSION;
    }

    // ---- deep links ----------------------------------------------------------------------------

    /**
     * Resolves the link from its own URL: the click event holds the link and its query parameters.
     * A URL without a scheme can't be resolved and gives a DEVELOPER_ERROR result.
     */
    public void performDeepLinking(String url, boolean shouldTriggerSession) {
        worker.execute(() -> {
            DeepLinkListener listener;
            Uri uri;
            synchronized (this) {
                listener = deepLinkListener;
                uri = Uri.parse(url);
                if (appendParametersContains != null && url.contains(appendParametersContains)) {
                    Uri.Builder builder = uri.buildUpon();
                    for (Map.Entry<String, String> parameter : appendParameters.entrySet()) {
                        builder.appendQueryParameter(parameter.getKey(), parameter.getValue());
                    }
                    uri = builder.build();
                }
            }
            if (listener != null) {
                listener.onDeepLinking(resolveDeepLink(uri));
            }
            if (shouldTriggerSession) {
                runSession(null);
            }
        });
    }

    public synchronized void setDeepLinkTimeout(long timeout) {
        // Stored only: this stub resolves links from the URL at once, while the SDK waits up to
        // this timeout for its servers to resolve a OneLink.
        settings.put("deepLinkTimeout", timeout);
    }

    public synchronized void setResolveDeepLinkURLs(String... urls) {
        settings.put("resolveDeepLinkURLs", Arrays.asList(urls));
    }

    public synchronized void setOneLinkCustomDomain(String... domains) {
        oneLinkCustomDomains = Arrays.asList(domains);
    }

    public synchronized void appendParametersToDeepLinkingURL(String contains, Map<String, String> parameters) {
        appendParametersContains = contains;
        appendParameters = parameters;
    }

    public synchronized void addPushNotificationDeepLinkPath(String... deepLinkPath) {
        settings.put("pushDeepLinkPath", Arrays.asList(deepLinkPath));
    }

    // ---- used by ShareInviteHelper -------------------------------------------------------------

    /** A link generator preset with the invite OneLink id, the link domain, the app and the user. */
    public synchronized LinkGenerator inviteLinkGenerator(Context context) {
        String domain = oneLinkCustomDomains.isEmpty() ? hostPrefix + "app." + hostName : oneLinkCustomDomains.get(0);
        return new LinkGenerator(appInviteOneLinkId, domain, appId != null ? appId : context.getPackageName(),
                getAppsFlyerUID(context), customerUserId);
    }

    // ---- inside --------------------------------------------------------------------------------

    /** Why a request can't be sent now, or null when it can. */
    private String requestError() {
        if (devKey == null) {
            return "No dev key: call init first";
        }
        if (stopped) {
            return "SDK is stopped";
        }
        return null;
    }

    private int requestErrorCode() {
        return devKey == null ? ERROR_NO_DEV_KEY : ERROR_STOPPED;
    }

    /**
     * Starts a session: counts the launch (unless the last one is closer than
     * setMinTimeBetweenSessions), then tells the conversion, session-ready and request listeners.
     */
    private void runSession(AppsFlyerRequestListener listener) {
        AppsFlyerConversionListener conversion;
        SessionReadyListener ready;
        Map<String, Object> conversionData;
        String error;
        int errorCode;
        synchronized (this) {
            error = requestError();
            errorCode = requestErrorCode();
            conversion = conversionListener;
            ready = sessionReadyListener;
            conversionData = error == null ? countLaunch() : null;
            if (error == null) {
                sessionReady = true;
            }
        }
        if (error != null) {
            if (listener != null) {
                listener.onError(errorCode, error);
            }
            return;
        }
        if (conversion != null) {
            conversion.onConversionDataSuccess(conversionData);
        }
        if (ready != null) {
            ready.onSessionReady();
        }
        if (listener != null) {
            listener.onSuccess();
        }
    }

    /** Counts the launch and gives the install's conversion data. */
    private Map<String, Object> countLaunch() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        long lastLaunch = prefs.getLong(KEY_LAST_LAUNCH, 0L);
        boolean counted = lastLaunch == 0L || now - lastLaunch >= minTimeBetweenSessions * 1000L;
        int launches = prefs.getInt(KEY_LAUNCHES, 0) + (counted ? 1 : 0);
        long firstLaunch = prefs.getLong(KEY_FIRST_LAUNCH, now);
        prefs.edit()
                .putInt(KEY_LAUNCHES, launches)
                .putLong(KEY_FIRST_LAUNCH, firstLaunch)
                .putLong(KEY_LAST_LAUNCH, counted ? now : lastLaunch)
                .apply();
        if (counted) {
            Map<String, Object> launch = new LinkedHashMap<>(settings);
            launch.put("launch_counter", launches);
            if (pluginInfo != null) {
                launch.put("platform_extension", pluginInfo.getPlugin().getPluginName() + " " + pluginInfo.getVersion());
            }
            send("af_launch", launch);
        }

        Map<String, Object> conversionData = new LinkedHashMap<>();
        // Made on the device: Non-organic only when setPreinstallAttribution gave a media source,
        // else Organic, whereas the SDK's conversion data comes from its attribution servers.
        conversionData.put("af_status", preinstallMediaSource != null ? "Non-organic" : "Organic");
        if (preinstallMediaSource != null) {
            conversionData.put("media_source", preinstallMediaSource);
            conversionData.put("campaign", preinstallCampaign);
            conversionData.put("af_siteid", preinstallSiteId);
        }
        conversionData.put("is_first_launch", launches == 1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        conversionData.put("install_time", format.format(new Date(firstLaunch)));
        return conversionData;
    }

    /** Writes the event as it would be sent: with the install's and user's ids, consent and currency. */
    private void send(String eventName, Map<String, ?> eventValues) {
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("eventName", eventName);
        if (eventValues != null) {
            payload.put("eventValue", eventValues);
        }
        payload.put("timestamp", System.currentTimeMillis());
        if (!anonymized) {
            payload.put("uid", getAppsFlyerUID(context));
            if (customerUserId != null) {
                payload.put("appUserId", customerUserId);
            }
            payload.putAll(userData);
        }
        if (currencyCode != null) {
            payload.put("currency", currencyCode);
        }
        if (additionalData != null) {
            payload.put("customData", additionalData);
        }
        if (!partnerData.isEmpty()) {
            payload.put("partner_data", partnerData);
        }
        if (consent != null) {
            Map<String, Object> consentData = new LinkedHashMap<>();
            consentData.put("gdpr_applies", consent.isUserSubjectToGDPR());
            consentData.put("ad_user_data_enabled", consent.getHasConsentForDataUsage());
            consentData.put("ad_personalization_enabled", consent.getHasConsentForAdsPersonalization());
            consentData.put("ad_storage_enabled", consent.getHasConsentForAdStorage());
            payload.put("consent_data", consentData);
        }
        // Written at info level regardless of setLogLevel or setDebugLog, in place of the request
        // the SDK would post.
        Log.i(TAG, "send " + new JSONObject(payload));
    }

    /**
     * No server lookup: a OneLink short link gives only its own URL and query parameters here,
     * where the SDK resolves it remotely to the campaign's deep link values.
     */
    private static DeepLinkResult resolveDeepLink(Uri uri) {
        if (uri.getScheme() == null || !uri.isHierarchical()) {
            return new DeepLinkResult(null, DeepLinkResult.Error.DEVELOPER_ERROR);
        }
        JSONObject clickEvent = new JSONObject();
        try {
            clickEvent.put("link", uri.toString());
            for (String name : uri.getQueryParameterNames()) {
                clickEvent.put(name, uri.getQueryParameter(name));
            }
        } catch (JSONException e) {
            return new DeepLinkResult(null, DeepLinkResult.Error.UNEXPECTED);
        }
        return new DeepLinkResult(new DeepLink(clickEvent), null);
    }
}

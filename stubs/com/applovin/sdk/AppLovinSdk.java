/*
 * Stand-in for the AppLovin MAX SDK (an ad network that cannot be had here): only the members the
 * xmediator MAX adapters call. The SDK completes initialization on the main thread once initialize is called.
 */
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class AppLovinSdk {
    private static AppLovinSdk instance;

    private final Context context;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private final AppLovinEventService eventService = new AppLovinEventService();
    private volatile boolean initialized;
    private String sdkKey;

    private AppLovinSdk(Context context) {
        this.context = context;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk(context.getApplicationContext());
        }
        return instance;
    }

    /** The application context of the SDK, for views built without one; null before getInstance. */
    public static synchronized Context applicationContext() {
        return instance != null ? instance.context : null;
    }

    public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
        sdkKey = configuration.getSdkKey();
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            listener.onSdkInitialized(new AppLovinSdkConfiguration(configuration.getAdUnitIds()));
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public AppLovinEventService getEventService() {
        return eventService;
    }

    public void showMediationDebugger() {
        Log.i("AppLovinSdk", "The mediation debugger is not part of the stand-in SDK");
    }

    public void showCreativeDebugger() {
        Log.i("AppLovinSdk", "The creative debugger is not part of the stand-in SDK");
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}

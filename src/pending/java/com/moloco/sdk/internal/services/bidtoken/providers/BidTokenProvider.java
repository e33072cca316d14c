/*
 * Defines the bid token provider type and a factory that assembles one concrete provider. create
 * takes the services and context from ServiceLocator, wraps each in its own data source, adds an
 * SDK version source and a config source, and passes all ten sources through CollectionsKt.p to a
 * BidTokenCollector. The service locator must be able to supply these services before create is
 * called.
 */
package com.moloco.sdk.internal.services.bidtoken.providers;

import android.app.ActivityManager;

import com.moloco.sdk.internal.services.bidtoken.BidTokenConfig;
import com.moloco.sdk.service_locator.ServiceLocator;

import kotlin.collections.CollectionsKt;

/**
 * An interface for the BidTokenProvider
 */
public interface BidTokenProvider extends BidTokenDataSource {
    /**
     * Lets callers write BidTokenProvider.Factory.create(); it refers to the same singleton as
     * Companion.INSTANCE.
     */
    public static final Companion Factory = Companion.INSTANCE;

    public static final class Companion {
        /**
         * The companion holds no fields, so sharing one instance is harmless.
         */
        public static final Companion INSTANCE = new Companion();

        /**
         * Every call builds new provider objects, but the services inside them are whatever the
         * locator returns.
         */
        public final BidTokenProvider create() {
            SdkVersionProvider sdkVersionProvider = new SdkVersionProvider();
            // The config source starts from a newly constructed BidTokenConfig, not from a shared
            // one.
            BidTokenConfigProvider bidTokenConfigProvider = new BidTokenConfigProvider(new BidTokenConfig());

            ActivityManager activityManager = ServiceLocator.ActivityManagerLocator.INSTANCE.getActivityManager();
            MemoryInfoProvider memoryInfoProvider = new MemoryInfoProvider(activityManager);

            AppContextProvider appContextProvider = new AppContextProvider(ServiceLocator.INSTANCE.getContext());
            DisplayInfoProvider displayInfoProvider = new DisplayInfoProvider(ServiceLocator.DisplayInfoLocator.INSTANCE.getDisplayInfoService());
            SessionInfoProvider sessionInfoProvider = new SessionInfoProvider(ServiceLocator.ServiceRegistry.INSTANCE.getSessionInfoService());

            // The network info service comes from ActivityManagerLocator, not from ServiceRegistry
            // like most of the other services.
            NetworkInfoProvider networkInfoProvider = new NetworkInfoProvider(ServiceLocator.ActivityManagerLocator.INSTANCE.getNetworkInfoService());

            // The storage source is the only one here that takes two services.
            StorageInfoProvider storageInfoProvider = new StorageInfoProvider(ServiceLocator.ServiceRegistry.INSTANCE.getDeviceInfoService(), ServiceLocator.ServiceRegistry.INSTANCE.getStorageInfoService());
            AppInfoProvider appInfoProvider = new AppInfoProvider(ServiceLocator.ServiceRegistry.INSTANCE.getAppInfoService());
            BatteryInfoProvider batteryInfoProvider = new BatteryInfoProvider(ServiceLocator.ServiceRegistry.INSTANCE.getBatteryInfoService());

            // A new source must be constructed above and added to this array, or the collector
            // never receives it.
            return new BidTokenCollector(CollectionsKt.p(new BidTokenDataSource[]{sdkVersionProvider, bidTokenConfigProvider, memoryInfoProvider, appContextProvider, displayInfoProvider, sessionInfoProvider, networkInfoProvider, storageInfoProvider, appInfoProvider, batteryInfoProvider}));
        }
    }
}

/*
 * Declares four preference-backed stores, each created once in the static initializer through
 * PreferencesDataStores.preferencesDataStore with its own file name and a CorruptionHandler. The
 * handle*Corruption methods log an error under XMediatorLogTag.TAG and return empty Preferences,
 * which is what the *CorruptionMessage texts announce. dataStoreProperties holds the property
 * descriptors that the delegates are read with. createXMediatorRepository resolves the main store
 * for a context and wraps it in a SafeDataStore.
 */
package com.weldedor.android.xmediator.core.internal;

import android.content.ContextWrapper;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;
import com.weldedor.android.xmediator.core.api.CorruptionMessage;

import kotlin.reflect.KProperty;

import unnamed.AppendedEventLogLambda;
import unnamed.CdnFallbackCorruptionMapper;
import unnamed.ClassNames;
import unnamed.CorruptionException;
import unnamed.CorruptionHandler;
import unnamed.CorruptionLogMessage;
import unnamed.DataStore;
import unnamed.InitFallbackCorruptionMapper;
import unnamed.Preferences;
import unnamed.PreferencesDataStores;
import unnamed.PreferencesFactory;
import unnamed.PropertyDelegate;
import unnamed.PropertyReference;

public abstract class XMediatorDataStores {
    /**
     * Property descriptors in a fixed order: index 0 is the main store, then the waterfall, CDN
     * fallback and init fallback stores. A getValue call must pass the index that matches its
     * delegate, so reordering this array changes which descriptor each caller hands over.
     */
    public static final KProperty[] dataStoreProperties;
    public static final PropertyDelegate waterfallDataStore;
    public static final PropertyDelegate cdnFallbackDataStore;
    public static final PropertyDelegate xmediatorDataStore;
    public static final PropertyDelegate initFallbackDataStore;

    /**
     * The exception message is appended as is, so a null message shows up as the word null in the
     * text.
     */
    public static final String xmediatorCorruptionMessage(CorruptionException exception) {
        return "Preference xmediator_datastore corrupted, replace with empty preferences. Error: " + exception.getMessage();
    }

    /**
     * Logs the corruption as an error and returns empty Preferences instead of rethrowing the
     * exception.
     */
    public static final Preferences handleCdnFallbackCorruption(CorruptionException exception) {
        exception.getClass();
        XMediatorLogger xMediatorLogger = XMediatorLogger.INSTANCE;
        Category.Companion companion = Category.Companion;
        String tag = XMediatorLogTag.TAG;
        companion.getClass();
        xMediatorLogger.error_brL6HTI(XMediatorLogTag.TAG, new CorruptionLogMessage(exception, 4));
        return PreferencesFactory.emptyPreferences();
    }

    public static final String initFallbackCorruptionMessage(CorruptionException exception) {
        return "Preference xmediator_init_fallback_datastore corrupted, replace with empty preferences. Error: " + exception.getMessage();
    }

    /**
     * Same recovery as the other handlers; only the message object passed to the logger differs.
     */
    public static final Preferences handleWaterfallCorruption(CorruptionException exception) {
        exception.getClass();
        XMediatorLogger xMediatorLogger = XMediatorLogger.INSTANCE;
        Category.Companion companion = Category.Companion;
        String tag = XMediatorLogTag.TAG;
        companion.getClass();
        xMediatorLogger.error_brL6HTI(XMediatorLogTag.TAG, new CorruptionMessage(exception, 1));
        return PreferencesFactory.emptyPreferences();
    }

    /**
     * Like the other handlers, this logs and returns empty Preferences, and the exception is never
     * rethrown.
     */
    public static final Preferences handleInitFallbackCorruption(CorruptionException exception) {
        exception.getClass();
        XMediatorLogger xMediatorLogger = XMediatorLogger.INSTANCE;
        Category.Companion companion = Category.Companion;
        String tag = XMediatorLogTag.TAG;
        companion.getClass();
        xMediatorLogger.error_brL6HTI(XMediatorLogTag.TAG, new SwitchFunction0(exception, 0));
        return PreferencesFactory.emptyPreferences();
    }

    public static final String waterfallCorruptionMessage(CorruptionException exception) {
        return "Preference xmediator_waterfall_datastore corrupted, replace with empty preferences. Error: " + exception.getMessage();
    }

    public static final Preferences handleXMediatorCorruption(CorruptionException exception) {
        exception.getClass();
        XMediatorLogger xMediatorLogger = XMediatorLogger.INSTANCE;
        Category.Companion companion = Category.Companion;
        String tag = XMediatorLogTag.TAG;
        companion.getClass();
        xMediatorLogger.error_brL6HTI(XMediatorLogTag.TAG, new AppendedEventLogLambda(exception, 5));
        return PreferencesFactory.emptyPreferences();
    }

    public static final String cdnFallbackCorruptionMessage(CorruptionException exception) {
        return "Preference xmediator_cdn_fallback_datastore corrupted, replace with empty preferences. Error: " + exception.getMessage();
    }

    static {
        PropertyReference propertyReference = new PropertyReference(XMediatorDataStores.class, "rawXMediatorDataStore", "getRawXMediatorDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        ClassNames.factory.getClass();
        dataStoreProperties = new KProperty[]{propertyReference, new PropertyReference(XMediatorDataStores.class, "rawWaterfallDataStore", "getRawWaterfallDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1), new PropertyReference(XMediatorDataStores.class, "rawCdnFallbackDataStore", "getRawCdnFallbackDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1), new PropertyReference(XMediatorDataStores.class, "rawInitFallbackDataStore", "getRawInitFallbackDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)};
        // The four stores differ only in file name and corruption mapper; the remaining arguments
        // are identical for all of them.
        PropertyDelegate xmediatorDelegate = PreferencesDataStores.preferencesDataStore("xmediator_datastore", new CorruptionHandler<>(new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.f0(1)), null, 12);
        xmediatorDataStore = xmediatorDelegate;
        waterfallDataStore = PreferencesDataStores.preferencesDataStore("xmediator_waterfall_datastore", new CorruptionHandler<>(new WaterfallCorruptionMapper()), null, 12);
        cdnFallbackDataStore = PreferencesDataStores.preferencesDataStore("xmediator_cdn_fallback_datastore", new CorruptionHandler<>(new CdnFallbackCorruptionMapper(1)), null, 12);
        initFallbackDataStore = PreferencesDataStores.preferencesDataStore("xmediator_init_fallback_datastore", new CorruptionHandler<>(new InitFallbackCorruptionMapper(1)), null, 12);
    }

    /**
     * Resolves the main store for the given context through its delegate using descriptor 0, then
     * wraps it in a SafeDataStore. A null context fails at once with a NullPointerException from
     * getClass().
     */
    public static final SafeDataStore createXMediatorRepository(ContextWrapper context) {
        context.getClass();
        return new SafeDataStore((DataStore) xmediatorDataStore.getValue(context, dataStoreProperties[0]));
    }
}

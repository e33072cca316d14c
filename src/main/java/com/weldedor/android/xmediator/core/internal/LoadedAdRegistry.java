/*
 * Tracks ad objects that are currently loaded, keyed by a string id, with each id mapped to a pair
 * of ad type and a second string. add and remove each log the change at info level and then log
 * the whole map at debug level, so the debug output always shows the registry after the change.
 * Insertion order is kept in the printed snapshot.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;
import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class LoadedAdRegistry {
    /**
     * Maps id to Pair(adType, str2). Putting an id again replaces its pair but keeps its original
     * position.
     */
    public final LinkedHashMap<String, Pair<AdType, String>> loadedAds = new LinkedHashMap<>();

    public LoadedAdRegistry() {
    }

    /**
     * Prints the whole map through the LinkedHashMap toString, in insertion order.
     */
    public static final String loadedAdsMessage(LoadedAdRegistry registry) {
        return "Loaded ad objects: " + registry.loadedAds;
    }

    public final void add(String str, String str2, AdType adType) {
        String tag = LoadedAdLogTagsKt.getLoadedAds(Category.Companion);
        // add("id1", "net", type) logs "Adding loaded ad object: <type> net: id1", because
        // addingAdMessage takes the arguments in a different order.
        XMediatorLogger.INSTANCE.info(tag, () -> addingAdMessage(adType, str2, str));
        // TuplesKt.to builds the Pair(adType, str2) stored for the id.
        this.loadedAds.put(str, TuplesKt.to(adType, str2));
        XMediatorLogger.INSTANCE.debug(tag, () -> loadedAdsMessage(this));
    }

    public static final String removingAdMessage(String str) {
        return StringFormatUtils.concat("Removing ad object: ", str);
    }

    public static final String addingAdMessage(AdType adType, String str, String str2) {
        return "Adding loaded ad object: " + adType + " " + str + ": " + str2;
    }

    public static final String currentAdsMessage(LoadedAdRegistry registry) {
        return "Loaded ad objects: " + registry.loadedAds;
    }

    public final void remove(String str) {
        String tag = LoadedAdLogTagsKt.getLoadedAds(Category.Companion);
        XMediatorLogger.INSTANCE.info(tag, () -> removingAdMessage(str));
        // Removing an id that is not present changes nothing, but both log lines are still
        // written.
        this.loadedAds.remove(str);
        XMediatorLogger.INSTANCE.debug(tag, () -> currentAdsMessage(this));
    }
}

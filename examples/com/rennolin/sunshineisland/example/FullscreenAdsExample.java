/*
 * Exercises the three fullscreen formats through both Unity layers, printing each listener call.
 * The Ads interface hides which proxy a format and layer use, so loadAndShow runs the same steps
 * for all six: a show before any load, then a load, an isReady check and a show. For no-fill
 * names, run first tells the backend to answer them with no fill. The placement layer is then
 * checked by counting the backend's waterfall requests, and the handle layer by awaiting
 * onFailedToLoad. Waiting always goes through await, which idles the main looper between checks. A
 * Listener records call names in order, and its await only looks at calls after the last one it
 * awaited.
 */
package com.rennolin.sunshineisland.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.drabenex.android.xmediator.unityproxy.appopen.AppOpenProxy;
import com.drabenex.android.xmediator.unityproxy.appopen.UnityAppOpenListener;
import com.drabenex.android.xmediator.unityproxy.dto.ImpressionDataDto;
import com.drabenex.android.xmediator.unityproxy.dto.InstanceDto;
import com.drabenex.android.xmediator.unityproxy.dto.LoadErrorDto;
import com.drabenex.android.xmediator.unityproxy.dto.LoadResultDto;
import com.drabenex.android.xmediator.unityproxy.dto.PrebidResultDto;
import com.drabenex.android.xmediator.unityproxy.dto.ShowErrorDto;
import com.drabenex.android.xmediator.unityproxy.interstitial.InterstitialProxy;
import com.drabenex.android.xmediator.unityproxy.interstitial.UnityInterstitialListener;
import com.drabenex.android.xmediator.unityproxy.rewarded.RewardedProxy;
import com.drabenex.android.xmediator.unityproxy.rewarded.UnityRewardedListener;
import com.weldedor.android.xmediator.unityproxy.fullscreen.AppOpenAdsProxy;
import com.weldedor.android.xmediator.unityproxy.fullscreen.InterstitialAdsProxy;
import com.weldedor.android.xmediator.unityproxy.fullscreen.RewardedAdsProxy;
import com.weldedor.android.xmediator.unityproxy.fullscreen.UnityRewardedAdsListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import backend.MediationBackend;

/**
 * Jobs 12 to 14: interstitial, rewarded and app-open ads as the game's scripts use them, through
 * both Unity layers: by placement (InterstitialAdsProxy, RewardedAdsProxy, AppOpenAdsProxy, one
 * listener per format for all placements) and by handle (InterstitialProxy, RewardedProxy,
 * AppOpenProxy, one listener per ad). A load fills through the waterfall the backend stand-in
 * answers (the MAX network on its stand-in SDK); a show before any load and a placement the
 * backend has no fill for fail. Runs after XMediatorStartExample.start.
 */
public class FullscreenAdsExample {

    /** One layer's calls for one format; an ad is a placement id (by placement) or a handle (by handle). */
    interface Ads {
        /**
         * Each implementation forwards to one proxy's static calls; ad is a placement id or a
         * handle, depending on the layer.
         */
        void load(String ad);

        boolean isReady(String ad);

        void show(String ad);
    }

    public static void run(Activity activity, MediationBackend backend) {
        for (String format : new String[] {"interstitial", "rewarded", "app-open"}) {
            // Both names are registered before any load, e.g. "rewarded-empty" for the placement
            // layer and "rewarded-handle-empty" for the handle layer; they must match the names
            // those methods build or pass.
            backend.setNoFill(format + "-empty");
            backend.setNoFill(format + "-handle-empty");
        }
        byPlacement(activity, backend);
        byHandle(activity);
    }

    // The placement layer: the game adds a listener per format and then names placements.
    static void byPlacement(Activity activity, MediationBackend backend) {
        Listener interstitial = new Listener("InterstitialAdsProxy");
        // One listener serves every placement of the format, and it is added before the first
        // call, so no callback goes unheard.
        InterstitialAdsProxy.addListener(interstitial);
        placement(backend, interstitial, "interstitial", new Ads() {
            public void load(String ad) { InterstitialAdsProxy.load(ad); }
            public boolean isReady(String ad) { return InterstitialAdsProxy.isReady(ad); }
            // The show uses the activity run received, captured by the anonymous class.
            public void show(String ad) { InterstitialAdsProxy.show(ad, activity); }
        });
        Listener rewarded = new Listener("RewardedAdsProxy");
        RewardedAdsProxy.addListener(rewarded);
        placement(backend, rewarded, "rewarded", new Ads() {
            public void load(String ad) { RewardedAdsProxy.load(ad); }
            public boolean isReady(String ad) { return RewardedAdsProxy.isReady(ad); }
            public void show(String ad) { RewardedAdsProxy.show(ad, activity); }
        });
        Listener appOpen = new Listener("AppOpenAdsProxy");
        AppOpenAdsProxy.addListener(appOpen);
        placement(backend, appOpen, "app-open", new Ads() {
            public void load(String ad) { AppOpenAdsProxy.load(ad); }
            public boolean isReady(String ad) { return AppOpenAdsProxy.isReady(ad); }
            public void show(String ad) { AppOpenAdsProxy.show(ad, activity); }
        });
    }

    // The placement layer's listener has no load failure (a placement reloads by itself), so the
    // no-fill placement shows as not ready once the backend has answered its waterfall.
    static void placement(MediationBackend backend, Listener listener, String format, Ads ads) {
        // The format name itself serves as the placement id, e.g. "interstitial".
        loadAndShow(listener, ads, format);
        String empty = format + "-empty";
        // Records the request count before the load, then waits until it is higher. For example,
        // asked = 3 waits until the backend has recorded a fourth waterfall request, the one for
        // this load.
        long asked = waterfallCalls(backend);
        ads.load(empty);
        await(() -> waterfallCalls(backend) > asked, listener.name + " waterfall of " + empty);
        // Idling once more lets the handling of the backend's answer run on the main looper before
        // isReady is read.
        idle();
        System.out.println(listener.name + ".isReady(" + empty + ") -> " + ads.isReady(empty));
    }

    // The handle layer: the game creates an ad per placement with its own listener.
    static void byHandle(Activity activity) {
        Ads interstitial = new Ads() {
            // The handle layer's load takes a second argument, passed here as null.
            public void load(String ad) { InterstitialProxy.load(ad, null); }
            public boolean isReady(String ad) { return InterstitialProxy.isReady(ad); }
            public void show(String ad) { InterstitialProxy.show(ad, activity); }
        };
        Listener listener = new Listener("InterstitialProxy");
        // Returns the handle that the Ads calls take; the listener given here hears only this ad.
        String ad = InterstitialProxy.create(activity, "interstitial-handle", false, false, listener);
        loadAndShow(listener, interstitial, ad);
        // The empty ad gets a fresh Listener, so its awaited index starts at 0 and none of the
        // filled ad's calls can satisfy its waits.
        Listener empty = new Listener("InterstitialProxy");
        String emptyAd = InterstitialProxy.create(activity, "interstitial-handle-empty", false, false, empty);
        failToLoad(empty, interstitial, emptyAd);
        // Both handles are destroyed only after their listeners have heard their last awaited
        // call.
        InterstitialProxy.destroy(ad);
        InterstitialProxy.destroy(emptyAd);

        Ads rewarded = new Ads() {
            public void load(String ad) { RewardedProxy.load(ad, null); }
            public boolean isReady(String ad) { return RewardedProxy.isReady(ad); }
            public void show(String ad) { RewardedProxy.show(ad, activity); }
        };
        // The variables are reused per format; each create returns a new handle bound to its own
        // new listener.
        listener = new Listener("RewardedProxy");
        ad = RewardedProxy.create(activity, "rewarded-handle", false, false, listener);
        loadAndShow(listener, rewarded, ad);
        empty = new Listener("RewardedProxy");
        emptyAd = RewardedProxy.create(activity, "rewarded-handle-empty", false, false, empty);
        failToLoad(empty, rewarded, emptyAd);
        RewardedProxy.destroy(ad);
        RewardedProxy.destroy(emptyAd);

        Ads appOpen = new Ads() {
            public void load(String ad) { AppOpenProxy.load(ad, null); }
            public boolean isReady(String ad) { return AppOpenProxy.isReady(ad); }
            public void show(String ad) { AppOpenProxy.show(ad, activity); }
        };
        listener = new Listener("AppOpenProxy");
        ad = AppOpenProxy.create(activity, "app-open-handle", false, false, listener);
        loadAndShow(listener, appOpen, ad);
        empty = new Listener("AppOpenProxy");
        emptyAd = AppOpenProxy.create(activity, "app-open-handle-empty", false, false, empty);
        failToLoad(empty, appOpen, emptyAd);
        AppOpenProxy.destroy(ad);
        AppOpenProxy.destroy(emptyAd);
    }

    static void loadAndShow(Listener listener, Ads ads, String ad) {
        System.out.println("== " + listener.name + " " + ad);
        // A show before any load is expected to produce onFailedToShow. Because later waits look
        // only past it, this failure cannot satisfy them.
        ads.show(ad);
        listener.await("onFailedToShow");
        ads.load(ad);
        listener.await("onLoaded");
        System.out.println(listener.name + ".isReady -> " + ads.isReady(ad));
        ads.show(ad);
        // The wait runs past onShowed and any impression, up to the dismissal that ends the show.
        listener.await("onDismissed");
    }

    static void failToLoad(Listener listener, Ads ads, String ad) {
        ads.load(ad);
        // The handle layer reports the no-fill as a load failure, and the printed isReady follows
        // it.
        listener.await("onFailedToLoad");
        System.out.println(listener.name + ".isReady -> " + ads.isReady(ad));
    }

    static long waterfallCalls(MediationBackend backend) {
        // Counts every recorded backend call whose path begins with "/xmediator/waterfall", across
        // all formats and placements.
        return backend.calls().stream().filter(call -> call.path.startsWith("/xmediator/waterfall")).count();
    }

    static void idle() {
        // Runs the tasks already due on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The proxies post to Main and the SDK works there: idle the main looper while waiting. */
    static void await(BooleanSupplier done, String what) {
        long deadline = System.currentTimeMillis() + 10_000;
        // The loop checks, idles and then sleeps 10 ms. The condition is tested once more after
        // the loop, so a success just at the deadline still counts.
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        if (!done.getAsBoolean()) throw new IllegalStateException("no " + what + " within 10 s");
    }

    /** What the game implements (as AndroidJavaProxy) in both layers; prints each call. */
    static class Listener implements UnityRewardedAdsListener, UnityInterstitialListener, UnityRewardedListener,
            UnityAppOpenListener {
        /**
         * Printed before each call and used in the timeout message.
         */
        final String name;
        /**
         * Call names in arrival order; heard and await both lock on this list.
         */
        private final List<String> calls = new ArrayList<>();
        /**
         * The index in calls where the next await starts looking.
         */
        private int awaited;

        Listener(String name) {
            this.name = name;
        }

        private void heard(String call, String detail) {
            System.out.println("  " + name + " " + call + (detail.isEmpty() ? "" : " " + detail));
            synchronized (calls) {
                calls.add(call);
            }
        }

        /** Waits for the next such call after the last one awaited. */
        void await(String call) {
            FullscreenAdsExample.await(() -> {
                synchronized (calls) {
                    // Only calls after the last awaited one count. With calls [onFailedToShow,
                    // onLoaded, onShowed, onImpression, onDismissed] and awaited 2,
                    // await("onDismissed") searches entries 2 to 4.
                    return calls.subList(awaited, calls.size()).contains(call);
                }
            }, name + " " + call);
            synchronized (calls) {
                // awaited becomes one past the last occurrence anywhere in the list; in the
                // example above it becomes 5. If the call appears twice since the last wait, both
                // occurrences are passed over.
                awaited = calls.subList(0, calls.size()).lastIndexOf(call) + 1;
            }
        }

        static String instances(LoadResultDto result) {
            // A null result prints nothing; otherwise two instances, the first filled, print as
            // "[a filled, b not filled]".
            return result == null ? "" : Arrays.stream(result.getInstances())
                    .map(i -> i.getName() + (i.getResult() == InstanceDto.RESULT_SUCCESS ? " filled" : " not filled"))
                    .collect(Collectors.joining(", ", "[", "]"));
        }

        // By placement.
        public void onLoaded(String placementId, LoadResultDto loadResult) { heard("onLoaded", placementId + " " + instances(loadResult)); }
        /**
         * The placement interfaces pass the placement id first; the handle interfaces below omit
         * it.
         */
        public void onImpression(String placementId, ImpressionDataDto data) { heard("onImpression", placementId + " " + data.getNetworkName() + " ecpm " + data.getEcpm()); }
        public void onClicked(String placementId) { heard("onClicked", placementId); }
        public void onFailedToShow(String placementId, ShowErrorDto error) { heard("onFailedToShow", placementId + " " + error.getMessage()); }
        public void onShowed(String placementId) { heard("onShowed", placementId); }
        public void onDismissed(String placementId) { heard("onDismissed", placementId); }
        public void onEarnedReward(String placementId) { heard("onEarnedReward", placementId); }

        // By handle.
        public void onPrebiddingFinished(PrebidResultDto[] result) { heard("onPrebiddingFinished", ""); }
        /**
         * heard records only the call name, so an await cannot tell this handle onLoaded from the
         * placement one; each listener instance is used with only one layer.
         */
        public void onLoaded(LoadResultDto loadResult, Map<String, ?> extras) { heard("onLoaded", instances(loadResult)); }
        /**
         * Only the handle layer has a load failure callback; the placement layer's no-fill is
         * checked through isReady instead.
         */
        public void onFailedToLoad(LoadErrorDto error, LoadResultDto loadResult) { heard("onFailedToLoad", error.getMessage() + " " + instances(loadResult)); }
        public void onShowed() { heard("onShowed", ""); }
        public void onFailedToShow(ShowErrorDto error) { heard("onFailedToShow", error.getMessage()); }
        public void onImpression(ImpressionDataDto data) { heard("onImpression", data.getNetworkName() + " ecpm " + data.getEcpm()); }
        public void onClicked() { heard("onClicked", ""); }
        public void onDismissed() { heard("onDismissed", ""); }
        /**
         * Only the rewarded interfaces call this, and no step awaits it.
         */
        public void onEarnedReward() { heard("onEarnedReward", ""); }
    }
}

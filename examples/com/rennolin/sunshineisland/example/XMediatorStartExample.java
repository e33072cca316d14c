package com.rennolin.sunshineisland.example;

import android.app.Activity;
import android.os.Looper;

import com.drabenex.android.xmediator.unityproxy.cmp.CMPProviderProxy;
import com.drabenex.android.xmediator.unityproxy.cmp.UnityShowPrivacyFormCallback;
import com.drabenex.android.xmediator.unityproxy.dto.AdOpportunityEventDto;
import com.drabenex.android.xmediator.unityproxy.dto.AppEventDto;
import com.drabenex.android.xmediator.unityproxy.dto.ConsentInformationDto;
import com.drabenex.android.xmediator.unityproxy.dto.ImpressionDataDto;
import com.drabenex.android.xmediator.unityproxy.dto.InAppPurchaseSummaryDto;
import com.drabenex.android.xmediator.unityproxy.dto.InitResultDto;
import com.drabenex.android.xmediator.unityproxy.dto.InitSettingsDto;
import com.drabenex.android.xmediator.unityproxy.dto.LoadResultDto;
import com.drabenex.android.xmediator.unityproxy.dto.MediationResultDto;
import com.drabenex.android.xmediator.unityproxy.dto.PurchaseEventDto;
import com.drabenex.android.xmediator.unityproxy.dto.ShowErrorDto;
import com.drabenex.android.xmediator.unityproxy.dto.UserPropertiesDto;
import com.drabenex.android.xmediator.unityproxy.initialize.UnityInitCallback;
import com.drabenex.android.xmediator.unityproxy.initialize.UnityMediationCallback;
import com.drabenex.android.xmediator.unityproxy.initialize.XMediatorSdkProxy;
import com.weldedor.android.xmediator.unityproxy.events.EventTrackerProxy;
import com.weldedor.android.xmediator.unityproxy.fullscreen.InterstitialAdsProxy;
import com.weldedor.android.xmediator.unityproxy.fullscreen.UnityFullScreenListener;
import com.drabenex.xmediator.mediation.applovin.max.aps.MaxMediationAPS;
import com.drabenex.xmediator.core.utils.HostSupplier;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonObject;
import com.weldedor.android.xmediator.unityproxy.XMediatorAdsProxy;
import com.weldedor.android.xmediator.unityproxy.utils.ScreenUtilsProxy;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Stream;

import backend.MediationBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Job 8 and the ad SDK's jobs that hang off its start (9, 10, 11, 16, 17, 19): the game's script
 * starts the SDK through the Unity proxy with its app key, against the mediation backend stand-in
 * on loopback (the SDK's host setting points at it), and hears back through its callback
 * interfaces, which Unity implements.
 */
public class XMediatorStartExample {
    static final String APP_KEY = "sunshine-island-app-key";
    static final String MAX_NETWORK = "com.drabenex.xmediator.mediation.applovin.XMediatorMaxPostbidMediationNetwork";
    static final MediationBackend.Network MAX = new MediationBackend.Network("max", MAX_NETWORK,
            Map.of("sdk_key", "max-sdk-key", "med_key", "X3M", "adunit_id", "max-ad-unit"));
    static final String APS_SLOT = "sunshine-aps-slot";

    /** Starts the backend stand-in, registers the app with the MAX network and starts the SDK through startWith. */
    public static MediationBackend start(Activity activity) throws Exception {
        System.out.println("== xmediator start");
        MediationBackend backend = backend();
        startWith(activity, APP_KEY);
        System.out.println("isInitialized -> " + XMediatorAdsProxy.isInitialized());
        return backend;
    }

    /** The backend stand-in on loopback with the app registered, and the SDK's host setting pointed at it. */
    static MediationBackend backend() throws Exception {
        MediationBackend backend = MediationBackend.start();
        backend.registerApp(APP_KEY, MAX);
        // The app's answer switches on the features the jobs use and marks the device a test device (the debugging suite's).
        JsonObject fields = new JsonObject();
        fields.addProperty("is_test_device", true);
        JsonArray toggles = new JsonArray();
        for (String toggle : new String[] {"consent_information_enabled", "purchases_segmentation_enabled",
                "purchases_notification_enabled", "ad_opportunity_event_tracker_enabled", "app_event_tracker_enabled",
                "debugger_suite_enabled", "debugging_suite_event_viewer_enabled", "debugging_suite_developer_settings",
                "live_testing_enabled", "adapter_versions_enabled"}) {
            toggles.add(toggle);
        }
        fields.add("toggles", toggles);
        // Any scope but the loomit one: openDebuggerSuite opens the debugging suite's own screen.
        fields.addProperty("scope", "x3m");
        backend.putInitFields(APP_KEY, fields);
        HostSupplier.setHost(backend.baseUrl());
        return backend;
    }

    /** The jobs the game's scripts call once the SDK has started. */
    public static void run(Activity activity, MediationBackend backend) {
        System.out.println("== xmediator jobs");
        // The SDK is one per process and start() has started it: later starts are answered as the code answers them.
        System.out.println("second startWith:");
        startWith(activity, APP_KEY);
        if (initialize(activity) == null) {
            System.out.println("XMediatorSdkProxy.initialize: no onMediationInitCompleted (the SDK was already started)");
        }
        System.out.println("startWith with an empty app key:");
        startWith(activity, "");

        XMediatorAdsProxy.setConsentInformation(new ConsentInformationDto(true, false, false, false, null));
        idle(500);
        ConsentInformationDto consent = onUnityThread(XMediatorAdsProxy::getConsentInformation);
        System.out.println("getConsentInformation -> hasUserConsent=" + consent.getHasUserConsent() + " doNotSell=" + consent.getDoNotSell()
                + " isChildDirected=" + consent.isChildDirected() + " isCMPAutomationEnabled=" + consent.isCMPAutomationEnabled());

        XMediatorAdsProxy.setUserId("player-42");
        XMediatorAdsProxy.setInstallDate(1_700_000_000_000L);
        XMediatorAdsProxy.setPurchaseSummary(new InAppPurchaseSummaryDto(12.5, "EUR", 3));
        XMediatorAdsProxy.setCustomPropertyString("island", "sunny");
        XMediatorAdsProxy.setCustomPropertyInt("level", 7);
        XMediatorAdsProxy.setCustomPropertyBoolean("vip", true);
        idle(500);
        UserPropertiesDto props = onUnityThread(XMediatorAdsProxy::getUserProperties);
        System.out.println("getUserProperties -> userId=" + props.getUserId() + " installDate=" + props.getInstallDate());

        // The purchase goes to the tracker the SDK picked when it started, by the switches the last launch's answer
        // left (a first launch has none: its purchases tracker sends nothing).
        int before = backend.calls().size();
        EventTrackerProxy.trackPurchase(new PurchaseEventDto(4.99, "EUR", "gems_100", "Gems", "tx-1"));
        awaitCall(backend, before, "/xmediator/purchases");
        // One event at a time, as the game reaches each moment: each is sent before the next is tracked.
        EventTrackerProxy.trackAdOpportunity(new AdOpportunityEventDto("interstitial", "level_end"));
        awaitSent(backend, before, "AdOpportunity");
        EventTrackerProxy.trackAppEvent(new AppEventDto("boss_defeated", null));
        awaitSent(backend, before, "AppEvent");
        boolean propertiesShown = false;
        List<MediationBackend.Call> calls = backend.calls();
        for (MediationBackend.Call call : calls.subList(before, calls.size())) {
            JsonObject body = JsonParser.parseString(call.body).getAsJsonObject();
            System.out.println("backend " + call + (call.path.equals("/xmediator/purchases") ? " " + call.body : " events " + eventNames(body)));
            JsonElement sent = body.has("events") ? body.getAsJsonArray("events").get(0).getAsJsonObject().get("user_properties") : null;
            if (!propertiesShown && sent != null) {
                System.out.println("  user_properties sent: " + sent);
                propertiesShown = true;
            }
        }
        privacyAndScreen(activity);
        aps(activity, backend);
    }

    /**
     * APS (the game's Amazon bids): each hand-off to MaxMediationAPS is read by the MAX adapter on its next load, for
     * a MAX instance that carries the slot id. The app's MAX instance gets one for these two loads.
     */
    static void aps(Activity activity, MediationBackend backend) {
        backend.registerApp(APP_KEY, new MediationBackend.Network("max", MAX_NETWORK,
                Map.of("sdk_key", "max-sdk-key", "med_key", "X3M", "adunit_id", "max-ad-unit", "aps_slot_id", APS_SLOT)));
        AtomicReference<String> loaded = new AtomicReference<>();
        InterstitialAdsProxy.addListener(new UnityFullScreenListener() {
            @Override
            public void onLoaded(String placementId, LoadResultDto loadResult) {
                loaded.set(placementId);
            }

            @Override
            public void onImpression(String placementId, ImpressionDataDto impressionData) {
            }

            @Override
            public void onClicked(String placementId) {
            }

            @Override
            public void onFailedToShow(String placementId, ShowErrorDto showError) {
            }

            @Override
            public void onShowed(String placementId) {
            }

            @Override
            public void onDismissed(String placementId) {
            }
        });
        MaxMediationAPS.setAdResponse(APS_SLOT, "aps-bid-response");
        InterstitialAdsProxy.load("aps-level-end");
        System.out.println("APS setAdResponse, then interstitial onLoaded " + await(loaded));
        loaded.set(null);
        MaxMediationAPS.setAdError(APS_SLOT, "aps-no-bid");
        InterstitialAdsProxy.load("aps-level-start");
        System.out.println("APS setAdError, then interstitial onLoaded " + await(loaded));
        backend.registerApp(APP_KEY, MAX);
    }

    /** The privacy form (CMP) and the screen helpers the game's scripts call for its layout. */
    static void privacyAndScreen(Activity activity) {
        System.out.println("isPrivacyFormAvailable -> " + CMPProviderProxy.isPrivacyFormAvailable(activity));
        AtomicReference<String> reason = new AtomicReference<>();
        CMPProviderProxy.showPrivacyForm(activity, new UnityShowPrivacyFormCallback() {
            @Override
            public void onComplete(String errorReason) {
                reason.set(String.valueOf(errorReason));
            }
        });
        System.out.println("showPrivacyForm onComplete -> " + await(reason));
        CMPProviderProxy.reset(activity);
        System.out.println("reset; isPrivacyFormAvailable -> " + CMPProviderProxy.isPrivacyFormAvailable(activity));
        System.out.println("ScreenUtilsProxy getScreenDensity -> " + ScreenUtilsProxy.getScreenDensity(activity)
                + " isTablet -> " + ScreenUtilsProxy.isTablet(activity));
    }

    private static void awaitCall(MediationBackend backend, int from, String path) {
        long deadline = System.currentTimeMillis() + 3_000;
        while (System.currentTimeMillis() < deadline
                && backend.calls().subList(from, backend.calls().size()).stream().noneMatch(call -> call.path.equals(path))) {
            idle(100);
        }
    }

    /** Where a launch leaves the app's storage for the next launch, as the device keeps an app's data between launches. */
    private static final Path KEPT_APP_DATA = Paths.get("target", "kept-app-data");

    /** The end of a launch: the app's data directory, as the SDK left it, is kept for the next launch. */
    static void keepAppData(Activity activity) throws IOException {
        if (Files.exists(KEPT_APP_DATA)) {
            try (Stream<Path> kept = Files.walk(KEPT_APP_DATA)) {
                kept.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
        copyTree(activity.getDataDir().toPath(), KEPT_APP_DATA);
    }

    /** A returning launch: the app finds the storage that the previous launch left, if one did. */
    static void restoreAppData(Activity activity) throws IOException {
        if (Files.exists(KEPT_APP_DATA)) {
            System.out.println("(a returning launch: the app's data as the previous launch left it)");
            copyTree(KEPT_APP_DATA, activity.getDataDir().toPath());
        }
    }

    private static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static void awaitSent(MediationBackend backend, int from, String event) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline && !sentEvents(backend, from).contains(event)) {
            idle(100);
        }
    }

    private static List<String> sentEvents(MediationBackend backend, int from) {
        List<String> names = new ArrayList<>();
        List<MediationBackend.Call> calls = backend.calls();
        for (MediationBackend.Call call : calls.subList(from, calls.size())) {
            names.addAll(eventNames(JsonParser.parseString(call.body).getAsJsonObject()));
        }
        return names;
    }

    private static List<String> eventNames(JsonObject body) {
        List<String> names = new ArrayList<>();
        if (body.has("events")) {
            for (JsonElement event : body.getAsJsonArray("events")) {
                names.add(event.getAsJsonObject().get("event").getAsString());
            }
        }
        return names;
    }

    static <T> T onUnityThread(java.util.concurrent.Callable<T> call) {
        AtomicReference<T> result = new AtomicReference<>();
        new Thread(() -> {
            try {
                result.set(call.call());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, "unity-main").start();
        return await(result);
    }

    static void idle(long millis) {
        long deadline = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The older entry: XMediatorSdkProxy.initialize with the app key; its mediation result, or null when none came. */
    static MediationResultDto initialize(Activity activity) {
        AtomicReference<InitResultDto> init = new AtomicReference<>();
        AtomicReference<MediationResultDto> mediation = new AtomicReference<>();
        XMediatorSdkProxy.initialize(activity, "2022.3.10f1", APP_KEY, new InitSettingsDto("1.0.0", true, false, null, null),
                new UnityInitCallback() {
                    @Override
                    public void onInitCompleted(InitResultDto initResultDto) {
                        System.out.println("XMediatorSdkProxy onInitCompleted " + initResultDto);
                        init.set(initResultDto);
                    }
                }, new UnityMediationCallback() {
                    @Override
                    public void onMediationInitCompleted(MediationResultDto mediationResultDto) {
                        System.out.println("XMediatorSdkProxy onMediationInitCompleted " + Arrays.toString(mediationResultDto.getNetworks()));
                        mediation.set(mediationResultDto);
                    }
                });
        if (await(init).getResult() == InitResultDto.RESULT_SUCCESS) {
            return await(mediation);
        }
        idle(500);
        return mediation.get();
    }

    static InitResultDto startWith(Activity activity, String appKey) {
        AtomicReference<InitResultDto> result = new AtomicReference<>();
        InitSettingsDto settings = new InitSettingsDto("1.0.0", true, false, null, null);
        XMediatorAdsProxy.startWith(activity, "2022.3.10f1", appKey, settings, new UnityInitCallback() {
            @Override
            public void onInitCompleted(InitResultDto initResultDto) {
                System.out.println("onInitCompleted " + initResultDto);
                result.set(initResultDto);
            }
        });
        return await(result);
    }

    /** Results come through the proxies' executors and the SDK works on Main: idle the main looper while waiting. */
    static <T> T await(AtomicReference<T> result) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        if (result.get() == null) throw new IllegalStateException("no answer within 10 s");
        return result.get();
    }
}

package com.rennolin.sunshineisland.example;

import android.app.Activity;
import android.os.Looper;

import com.drabenex.android.xmediator.unityproxy.dto.InitResultDto;
import com.drabenex.android.xmediator.unityproxy.dto.InitSettingsDto;
import com.drabenex.android.xmediator.unityproxy.initialize.UnityInitCallback;
import com.drabenex.xmediator.core.utils.HostSupplier;
import com.weldedor.android.xmediator.unityproxy.XMediatorAdsProxy;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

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

    /** Starts the backend stand-in, registers the app with the MAX network and starts the SDK through startWith. */
    public static MediationBackend start(Activity activity) throws Exception {
        System.out.println("== xmediator start");
        MediationBackend backend = MediationBackend.start();
        backend.registerApp(APP_KEY, new MediationBackend.Network("max", MAX_NETWORK,
                Map.of("sdk_key", "max-sdk-key", "med_key", "X3M", "adunit_id", "max-ad-unit")));
        HostSupplier.setHost(backend.baseUrl());
        startWith(activity, APP_KEY);
        System.out.println("isInitialized -> " + XMediatorAdsProxy.isInitialized());
        return backend;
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

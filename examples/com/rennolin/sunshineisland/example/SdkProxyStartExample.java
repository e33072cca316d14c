package com.rennolin.sunshineisland.example;

import android.app.Activity;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The SDK started in its own process through the older entry, XMediatorSdkProxy.initialize, which
 * also hears the mediation result (each network's init) through UnityMediationCallback. It is the
 * app's first launch; the data it leaves is there at the next launch (StartExample).
 */
@RunWith(RobolectricTestRunner.class)
public class SdkProxyStartExample {
    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        System.out.println("== xmediator start through XMediatorSdkProxy.initialize");
        XMediatorStartExample.backend();
        XMediatorStartExample.initialize(activity);
        // The device keeps the app's data: StartExample's launch, next, finds what this launch's SDK stored.
        XMediatorStartExample.keepAppData(activity);
    }
}

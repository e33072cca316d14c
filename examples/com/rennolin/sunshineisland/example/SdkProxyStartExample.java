package com.rennolin.sunshineisland.example;

import android.app.Activity;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The SDK started in its own process through the older entry, XMediatorSdkProxy.initialize, which
 * also hears the mediation result (each network's init) through UnityMediationCallback.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkProxyStartExample {
    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        System.out.println("== xmediator start through XMediatorSdkProxy.initialize");
        XMediatorStartExample.backend();
        XMediatorStartExample.initialize(activity);
    }
}

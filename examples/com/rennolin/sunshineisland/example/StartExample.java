package com.rennolin.sunshineisland.example;

import android.app.Activity;

import com.unity3d.player.UnityPlayerActivity;

import backend.MediationBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start: Android (Robolectric) launches the game's activity, then each example does
 * the part of the Unity game's scripts for one job. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        System.out.println("== started " + activity.getClass().getName());
        XMediatorStartExample.restoreAppData(activity);
        PurchasesExample.run(activity);
        AttributionExample.run(activity);
        PluginsExample.run(activity);
        MediationBackend backend = XMediatorStartExample.start(activity);
        XMediatorStartExample.run(activity, backend);
        FullscreenAdsExample.run(activity, backend);
        BannerNativeExample.run(activity, backend);
        DebuggingSuiteExample.run(activity, backend);
    }
}

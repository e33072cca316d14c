package com.rennolin.sunshineisland.example;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.unity3d.player.UnityPlayerActivity;

import backend.MediationBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The SDK started in its own process with the loomit scope in its init answer ("mm"): the game's
 * script opens the debugging suite through the Unity proxy and gets the loomit main menu.
 */
@RunWith(RobolectricTestRunner.class)
public class LoomitSuiteStartExample {
    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        System.out.println("== the debugging suite under the loomit scope");
        MediationBackend backend = XMediatorStartExample.backend();
        JsonObject loomit = new JsonObject();
        loomit.addProperty("scope", "mm");
        backend.putInitFields(XMediatorStartExample.APP_KEY, loomit);
        XMediatorStartExample.startWith(activity, XMediatorStartExample.APP_KEY);
        DebuggingSuiteExample.open(activity);
    }
}

package com.rennolin.sunshineisland.example;

import android.app.Activity;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The SDK's first start in its own process with an empty app key: the backend refuses it and the
 * game hears the mapped failure.
 */
@RunWith(RobolectricTestRunner.class)
public class EmptyKeyStartExample {
    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        System.out.println("== xmediator start with an empty app key");
        XMediatorStartExample.backend();
        XMediatorStartExample.startWith(activity, "");
    }
}

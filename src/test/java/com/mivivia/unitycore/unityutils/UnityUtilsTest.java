/*
 * Checks that UnityUtils returns null for both the activity and the context until a
 * UnityPlayerActivity exists, and then returns that activity and its application. It also checks
 * that callUnity forwards object, method and message to UnitySendMessage, whose call shows up here
 * as one printed line on standard output.
 */
package com.mivivia.unitycore.unityutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class UnityUtilsTest {
    @Test
    public void reachesUnityAndItsActivityOnceThereIsOne() {
        // Clearing the static field makes both lookups start with no current activity.
        UnityPlayer.currentActivity = null;
        assertNull(UnityUtils.getUnityActivity());
        assertNull(UnityUtils.getUnityContext());

        Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        assertSame(activity, UnityUtils.getUnityActivity());
        assertSame(activity.getApplication(), UnityUtils.getUnityContext());

        // Standard output is swapped for a buffer and restored in finally, even if callUnity
        // throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            UnityUtils.callUnity("Listener", "OnMessage", "hi");
        } finally {
            System.setOut(out);
        }
        assertEquals("UnitySendMessage(Listener, OnMessage, hi)", printed.toString().trim());
    }
}

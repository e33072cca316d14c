/*
 * Registers a CheatCommandReceiver for the cheat action on a Unity activity and captures standard
 * output, where each message to Unity appears as a UnitySendMessage line. broadcast sends an
 * intent and runs the main looper so the receiver is invoked, then returns only those lines. setUp
 * redirects output before any broadcast, and tearDown restores it.
 */
package com.rennolin.cheats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class CheatCommandReceiverTest {
    private static final String ACTION = "com.rennolin.sunshineisland.CHEAT";
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final PrintStream out = System.out;
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // The receiver is built with the game object name Cheats, which becomes the first argument
        // of each message it sends.
        activity.registerReceiver(new CheatCommandReceiver("Cheats"), new IntentFilter(ACTION), Context.RECEIVER_EXPORTED);
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void tearDown() {
        System.setOut(out);
    }

    private String broadcast(Intent intent) {
        // Clears output from earlier broadcasts, so each call sees only what its own intent
        // caused.
        printed.reset();
        activity.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        // Joins matching lines without separators, so no message yields an empty string and a
        // single message is returned unchanged.
        return printed.toString().lines().filter(l -> l.startsWith("UnitySendMessage")).reduce("", String::concat);
    }

    @Test
    public void commandReachesGameObject() {
        assertEquals("UnitySendMessage(Cheats, OnCheatCommand, add_coins 500)",
                broadcast(new Intent(ACTION).putExtra("cmd", "add_coins 500")));
    }

    @Test
    public void emptyOrMissingCommandSendsNothing() {
        assertEquals("", broadcast(new Intent(ACTION).putExtra("cmd", "")));
        assertEquals("", broadcast(new Intent(ACTION)));
        // A direct call with a null intent must also send nothing, and the whole buffer is
        // checked, not just message lines.
        new CheatCommandReceiver("Cheats").onReceive(activity, null);
        assertEquals("", printed.toString());
    }
}

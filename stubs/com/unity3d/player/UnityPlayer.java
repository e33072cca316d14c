// Stand-in for Unity's player (the engine host, which is not rebuilt here). It keeps the running
// activity and prints each message that the plug-ins send to the game's scripts.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message) {
        System.out.println("UnitySendMessage(" + gameObject + ", " + method + ", " + message + ")");
    }
}

package com.mivivia.unitycore.unityutils;

import android.app.Activity;
import android.content.Context;

import com.unity3d.player.UnityPlayer;

/**
 * Utilities related to Unity
 *
 */
public class UnityUtils {

    /**
     * Sends a message to Unity
     * @param gameObjectName the name of the game object (on Unity side) that will receive the message
     * @param methodName the name of the method that will be invoked
     * @param message the message
     */
    public static void callUnity(String gameObjectName, String methodName, String message) {
        UnityPlayer.UnitySendMessage(gameObjectName, methodName, message);
    }

    /**
     * @return the current Android Activity
     */
    public static Activity getUnityActivity() {
        return UnityPlayer.currentActivity;
    }

    /**
     * @return the {@link Context} of the application (which is also Unity's {@link Context} ), or null if there is no current Activity
     */
    public static Context getUnityContext() {
        // Reads the field once so the null check and the call below see the same Activity.
        Context currentActivity = UnityPlayer.currentActivity;
        // Returns the application context rather than the Activity, so holding it does not keep
        // the Activity alive.
        return currentActivity != null ? currentActivity.getApplicationContext() : null;
    }

}

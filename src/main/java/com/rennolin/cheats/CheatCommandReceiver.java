/*
 * Forwards text commands from received broadcasts into Unity by calling OnCheatCommand on a named
 * game object. The object name is set once at construction and used for every message.
 */
package com.rennolin.cheats;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;

public class CheatCommandReceiver extends BroadcastReceiver {

    private final String targetGameObject;

    public CheatCommandReceiver(String targetGameObject) {
        this.targetGameObject = targetGameObject;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        // Only the "cmd" string extra is read. Other extras are ignored.
        String command = intent.getStringExtra("cmd");

        // A missing or empty command sends nothing to Unity.
        if (command != null && !command.isEmpty()) {
            UnityPlayer.UnitySendMessage(
                targetGameObject,
                "OnCheatCommand",
                command
            );
        }
    }
}

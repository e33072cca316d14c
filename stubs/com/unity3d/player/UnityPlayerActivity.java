// Stand-in for Unity's launcher activity (the engine host, which is not rebuilt here). It only
// makes itself the current activity, as the engine does, so that the plug-ins can reach it.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
    }
}

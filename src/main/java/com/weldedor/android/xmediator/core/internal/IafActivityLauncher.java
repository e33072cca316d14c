/*
 * Starts IAFBackgroundActivity from the captured activity: one startActivity call, run on the main
 * dispatcher by BackgroundActivityLauncher.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Activity;
import android.content.Intent;

import com.drabenex.xmediator.core.domain.adprovider.adrepository.iaf.IAFBackgroundActivity;

public final class IafActivityLauncher {
    public final Activity activity;

    public IafActivityLauncher(Activity activity) {
        this.activity = activity;
    }

    public final void launchActivity() {
        // An explicit intent that uses the captured activity as its context, so the new activity
        // starts on top of that activity's task.
        this.activity.startActivity(new Intent(this.activity, IAFBackgroundActivity.class));
    }
}

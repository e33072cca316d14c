package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.adprovider.adrepository.iaf.IAFBackgroundActivity;

/**
 * The background activity's last step, run on the main dispatcher by its collector: finishes the
 * activity and then marks readiness.
 */
public final class IafActivityFinisher {
    public final IAFBackgroundActivity activity;
    
    public IafActivityFinisher(IAFBackgroundActivity activity) {
        this.activity = activity;
    }
    
    public final void finishActivity() {
        // finish is requested before readyFlow becomes true. Anything waiting on the flag
        // therefore resumes only after the finish call.
        activity.finish();
        IAFBackgroundActivity.Companion.getReadyFlow().setValue(Boolean.TRUE);
    }
}

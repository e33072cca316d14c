/*
 * Defers one of nine calls until run. The general constructor stores a kind code with a target and
 * an argument; run casts both to the types that kind needs and forwards them, so a type mismatch
 * surfaces as ClassCastException only when the task runs. The second constructor is a shortcut for
 * delivering a ResponseModel to a ResponseHandler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.sdk.AppLovinPostbackListener;
import com.ironsource.Ge$a;
import com.ironsource.Ha;
import com.unity3d.mediation.LevelPlayAdInfo;

public final class ActionTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Ignores component and fixes kind to 4, so run passes result to the handler's onResponse.
     */
    public ActionTask(ComponentRegistry.Component component, ResponseHandler activity, ResponseModel result) {
        this.kind = 4;
        this.target = activity;
        this.argument = result;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Null-checks the exception before looking at the listener, so a null argument
                // throws even when no listener is set; with a null listener nothing else happens.
                AdEvent event = (AdEvent) this.target;
                DataSourceException exception = (DataSourceException) this.argument;
                exception.getClass();
                AdListener2 listener = event.listener;
                if (listener != null) {
                    listener.onError(event, exception);
                    return;
                }
                return;
            case 1:
                Ge$a.b((com.ironsource.qe) this.target, (com.ironsource.xe) this.argument);
                return;
            case 2:
                Ha.i((LevelPlayAdInfo) this.target, (Ha) this.argument);
                return;
            case 3:
                MaxFullscreenAdImpl.b.e((MaxFullscreenAdImpl.b) this.target, (com.applovin.impl.g3) this.argument);
                return;
            // The target must be a ResponseHandler and the argument a ResponseModel, as the second
            // constructor guarantees.
            case 4:
                ((ResponseHandler) this.target).onResponse((ResponseModel) this.argument);
                return;
            case 5:
                io.didomi.sdk.oe.b((RecyclerView) this.target, (io.didomi.sdk.oe) this.argument);
                return;
            case 6:
                com.inmobi.media.td0.a((Intent) this.target, (Context) this.argument);
                return;
            case 7:
                com.ironsource.sdk.controller.v.s.k((com.ironsource.sdk.controller.v.s) this.target, (String) this.argument);
                return;
            // Kinds above 7 and negative kinds all reach this call.
            default:
                com.applovin.impl.x2.B((AppLovinPostbackListener) this.target, (String) this.argument);
                return;
        }
    }
}

/*
 * Zero-argument callback that forwards one of two banner events, chosen by kind, to a static
 * helper and returns that helper's result. The three stored objects are kept loosely typed and
 * cast to what the helper needs. Kind 0 takes the Chartboost banner path and any other kind takes
 * the ironSource path.
 */
package unnamed;

import android.app.Activity;
import android.view.KeyEvent;

import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.callbacks.BannerCallback;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class BannerEventRunnable implements Function0 {
    public final int kind;
    public final Object collaborator;
    public final KeyEvent.Callback callback;
    public final Serializable payload;

    public BannerEventRunnable(Object collaborator, KeyEvent.Callback callback, Serializable payload, int kind) {
        this.kind = kind;
        this.collaborator = collaborator;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Serializable payload = this.payload;
        KeyEvent.Callback callback = this.callback;
        Object collaborator = this.collaborator;
        // The caller must pair kind with matching object types; a mismatch fails with
        // ClassCastException when invoked, not at construction.
        switch (kind) {
            case 0: {
                return com.chartboost.sdk.impl.d2.b((BannerCallback)collaborator, (Banner)callback,
                        (com.chartboost.sdk.impl.d.a_2)payload);
            }
            default: {
                return com.ironsource.m6.N((com.ironsource.m6)collaborator, (Activity)callback, (Ref)payload);
            }
        }
    }
}

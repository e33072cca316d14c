/*
 * Click listener that dispatches on a stored type code, passing the stored target and the clicked
 * view to a fixed static handler.
 */
package unnamed;

import android.view.View;

import com.applovin.impl.p1;
import com.vungle.ads.NativeAd;

import kotlin.jvm.functions.Function1;

public final class MultiplexOnClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MultiplexOnClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                NativeAd.a((NativeAd) obj, view);
                break;
            case 1:
                com.inmobi.media.m30.c((Function1) obj, view);
                break;
            // Any code other than 0 and 1 goes to p1.a.
            default:
                p1.a((p1) obj, view);
                break;
        }
    }
}

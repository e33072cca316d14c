/*
 * Runs one of two deferred calls chosen by type, casting the stored objects to the argument types
 * that call needs. Type 0 passes first as String, second as the sdk object, view as ImageView and
 * third as Uri to ImageViewUtils.b. Any other type hands all four to k70.b. Objects that do not
 * match the type fail with ClassCastException in run.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.inmobi.media.e80;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final View view;
    public final Object third;

    public DispatchRunnable(Object first, Object second, View view, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.view = view;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                String str = (String) this.first;
                com.applovin.impl.sdk.l sdk = (com.applovin.impl.sdk.l) this.second;
                ImageViewUtils.b(str, sdk, (ImageView) this.view, (Uri) this.third);
                return;
            default:
                com.inmobi.media.k70.b((com.inmobi.media.xm0) this.first, (e80) this.second,
                        (com.inmobi.media.l70) this.view, (com.inmobi.media.d70) this.third);
                return;
        }
    }
}

/*
 * Click listener that stores a target and a kind code. On each click it casts the target and
 * passes it, with the clicked view, to one of five handlers: a MaterialDatePicker, a
 * ComponentImageView, a VAST render object, an io.didomi.sdk.e object, or a Kotlin Function0.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView;

import kotlin.jvm.functions.Function0;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickDispatcher(Object widget, int i) {
        this.kind = i;
        this.target = widget;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        // The target is cast only inside the chosen branch, so a mismatch between target and kind
        // surfaces at click time, not at construction.
        Object obj = this.target;
        switch (i) {
            case 0:
                MaterialDatePicker.b((MaterialDatePicker) obj, view);
                return;
            case 1:
                com.mbridge.msdk.config.dynamic.utils.image.c.b((ComponentImageView) obj, view);
                return;
            case 2:
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.r.a(
                        (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.r) obj, view);
                return;
            case 3:
                io.didomi.sdk.e.e((io.didomi.sdk.e) obj, view);
                return;
            // Any kind outside 0 to 3 reaches here, so the target must then be a Function0 or the
            // cast fails.
            default:
                io.didomi.sdk.oc.b((Function0) obj, view);
                return;
        }
    }
}

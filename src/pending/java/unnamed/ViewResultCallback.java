/*
 * Function wrapper whose mode picks one of two view-specific handlers. Mode 0 passes the value as
 * a Throwable to b9.a. Any other mode passes it as a Boolean to m.d. The stored view group must be
 * an instance of the class its branch casts to.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class ViewResultCallback implements Function1 {
    public final ViewGroup group;
    public final int mode;

    public ViewResultCallback(ViewGroup viewGroup, int mode) {
        this.mode = mode;
        this.group = viewGroup;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int mode = this.mode;
        ViewGroup viewGroup = this.group;
        switch (mode) {
            case 0:
                return com.chartboost.sdk.impl.b9.a((com.chartboost.sdk.impl.b9) viewGroup, (Throwable) value);
            // Every mode other than 0 lands here, so the value must be a Boolean.
            default:
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.m.d(
                        (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.m) viewGroup,
                        (Boolean) value);
        }
    }
}

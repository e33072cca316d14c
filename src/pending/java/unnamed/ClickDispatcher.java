/*
 * A single View click listener that, on each click, calls one of six static handlers, picked by
 * the type fixed at construction, passing the stored target and the clicked view.
 */
package unnamed;

import android.view.View;

import com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.view.LoomitDebuggingSuiteActivity;

/**
 * Forwards a click to one of several handlers, chosen by {@code type}.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Any type outside 0–4, including negatives, takes the default branch. Each branch casts
        // target to its own class, so a target that does not match its type throws
        // ClassCastException at click time, not at construction.
        switch (type) {
            case 0 -> io.didomi.sdk.notice.ctv.a_2.j((io.didomi.sdk.notice.ctv.a_2) target, view);
            case 1 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.v.a(
                    (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.v) target, view);
            case 2 -> LoomitDebuggingSuiteActivity.g((LoomitDebuggingSuiteActivity) target, view);
            case 3 -> io.didomi.sdk.ig.e((io.didomi.sdk.ig) target, view);
            case 4 -> io.didomi.sdk.m1.g((io.didomi.sdk.m1) target, view);
            default -> io.didomi.sdk.uf.b((io.didomi.sdk.sf.a_2) target, view);
        }
    }
}

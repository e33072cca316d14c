/*
 * Click listener that forwards the clicked view to one of four static handlers, chosen by kind,
 * after casting the stored target to the type that handler takes.
 */
package unnamed;

import android.view.View;

import com.google.android.material.search.SearchView;
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.component.AdRepositorySectionCardView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MultiActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // 0 needs a SearchView, 1 a Function0 and 2 a Function1. Any other kind treats the target
        // as io.didomi.sdk.qf. A mismatched target throws only when a click arrives.
        switch (kind) {
            case 0:
                SearchView.j((SearchView) target, view);
                return;
            case 1:
                AdRepositorySectionCardView.h((Function0) target, view);
                return;
            case 2:
                com.inmobi.media.m30.h((Function1) target, view);
                return;
            default:
                io.didomi.sdk.qf.b((io.didomi.sdk.qf) target, view);
        }
    }
}

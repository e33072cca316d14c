/*
 * Routes a view click to one of several handlers chosen by the type tag given at construction,
 * passing the stored object and the clicked view. The object must match the handler for its tag or
 * the cast throws.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.material.search.SearchView;
import com.hyprmx.android.sdk.footer.FooterFragment;
import com.tapjoy.TJSplitWebView;
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.component.AdRepositorySectionCardView;
import com.weldedor.android.xmediator.core.debuggingsuite.main.view.DebuggingSuiteActivity;

import io.bidmachine.PrivacySheetData;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

public final class ClickDispatcher8 implements View.OnClickListener {
    public final int type;
    public final Object value;

    public ClickDispatcher8(Object obj, int i) {
        this.type = i;
        this.value = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.value;
        switch (i) {
            case 0:
                FooterFragment.d((FooterFragment) obj, view);
                return;
            case 1:
                // Tag 1 resolves a Context from the view and launches the privacy sheet with the
                // stored data's parameters.
                PrivacySheetData privacySheetData = (PrivacySheetData) obj;
                // The getClass calls here and below force an early NullPointerException if the
                // view or the resolved context is null.
                view.getClass();
                WeakReference weakReference = PrivacySheetPresenter.sheetReference;
                Context context = JsonMapper.resolveContext(view.getContext(), view);
                context.getClass();
                PrivacySheetPresenter.Launcher.launch(context, privacySheetData.getPrivacySheetParams());
                return;
            case 2:
                SearchView.f((SearchView) obj, view);
                return;
            case 3:
                ((TJSplitWebView) obj).b(view);
                return;
            case 4:
                com.moloco.sdk.internal.w.a((com.moloco.sdk.internal.w) obj, view);
                return;
            // Tag 5 stores a Function0 rather than a component, and the card view's static handler
            // receives it along with the view.
            case 5:
                AdRepositorySectionCardView.b((Function0) obj, view);
                return;
            // Any tag outside 0 to 5 falls through to the debugging suite activity.
            default:
                DebuggingSuiteActivity.c((DebuggingSuiteActivity) obj, view);
                return;
        }
    }
}

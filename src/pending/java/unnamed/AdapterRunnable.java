/*
 * Captures a receiver and two arguments so that one static call can run later, on whichever thread
 * executes this Runnable. Kind 0 forwards a WebView and its render process to
 * WebViewRenderProcessClientAdapter.b, with the client as receiver. Every other kind hands a
 * native ad data object and a view binder to jc.P.
 */
package unnamed;

import android.webkit.WebView;

import androidx.webkit.WebViewRenderProcess;
import androidx.webkit.WebViewRenderProcessClient;
import androidx.webkit.internal.WebViewRenderProcessClientAdapter;

import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;

public final class AdapterRunnable implements Runnable {
    public final int kind;
    public final Object receiver;
    public final Object arg1;
    public final Object arg2;

    public AdapterRunnable(Object target, int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.receiver = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        int id = this.kind;
        Object param2 = this.arg2;
        Object param1 = this.arg1;
        Object host = this.receiver;

        // The arguments are cast only here, so a kind that doesn't match the stored argument types
        // fails with ClassCastException at run time, not at construction.
        switch (id) {
            case 0:
                WebViewRenderProcessClientAdapter.b((WebViewRenderProcessClient) host, (WebView) param1, (WebViewRenderProcess) param2);
                break;
            default:
                com.ironsource.jc.P((com.ironsource.jc) host, (AdapterNativeAdData) param1, (AdapterNativeAdViewBinder) param2);
                break;
        }
    }
}

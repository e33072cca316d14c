/*
 * Forwards each received WebView value, cast to String, to the static WeiCpt.i handler.
 */
package unnamed;

import android.webkit.ValueCallback;

import com.mbridge.msdk.config.component.wei.WeiCpt;

public final class StringValueCallback implements ValueCallback {
    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        WeiCpt.i((String) obj);
    }
}

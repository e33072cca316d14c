/*
 * Runnable that dispatches on a stored type code with a target and two arguments, each cast to the
 * class its branch expects. Codes 0 to 3 have branches, and every other code goes to q.a. Code 1
 * forwards a chunk event to a dispatcher, and code 3 loads a URL in a WebView, with or without
 * extra headers.
 */
package unnamed;

import android.util.Pair;

import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.ironsource.V9;
import com.ironsource.se;
import com.unity3d.ironsourceads.InitListener;
import com.vungle.ads.internal.util.t;
import com.meltatia.webview.WebView;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class MultiplexRunnableWithArgs implements Runnable {
    public final int type;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    public MultiplexRunnableWithArgs(Object obj, int i, Object obj2, Object obj3) {
        this.type = i;
        this.target = obj;
        this.firstArg = obj2;
        this.secondArg = obj3;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object second = this.secondArg;
        Object first = this.firstArg;
        Object target = this.target;
        switch (i) {
            case 0:
                AppLovinAdServiceImpl.b((AppLovinAdServiceImpl) target, (AppLovinError) first, (AppLovinAdLoadListener) second);
                break;
            case 1:
                io.bidmachine.media3.exoplayer.i.a_2 callback = (io.bidmachine.media3.exoplayer.i.a_2) target;
                Pair pair = (Pair) first;
                MediaChunkInfo mediaChunkInfo = (MediaChunkInfo) second;
                io.bidmachine.media3.exoplayer.source.i dispatcher = callback.this$0.h;
                // The pair holds the index first and the period id second.
                int index = ((Integer) pair.first).intValue();
                io.bidmachine.media3.exoplayer.source.h.b periodId = (io.bidmachine.media3.exoplayer.source.h.b) pair.second;
                // getClass throws a NullPointerException for a null period id before anything is
                // dispatched.
                periodId.getClass();
                dispatcher.t(index, periodId, mediaChunkInfo);
                break;
            case 2:
                V9.d((se) target, (InitListener) first, (se) second);
                break;
            case 3:
                WebView webView = (WebView) target;
                Map<String, String> map = (Map) first;
                String str = (String) second;
                // With no headers the URL is loaded directly, unless WebView.n() starts with "91."
                // and the URL is not a file: URL; in that case navigation goes through a script
                // instead.
                if (map == null) {
                    if (!WebView.n().startsWith("91.") || str.startsWith("file:")) {
                        webView.M.loadUrl(str);
                    } else {
                        // Escaped so the URL cannot leave the quoted script string
                        webView.executeJavaScript("window.location = '" + str.replace("\\", "\\\\").replace("'", "\\'") + "';", null);
                    }
                } else {
                    // When headers are given they are always sent, with no version check.
                    webView.M.loadUrl(str, map);
                }
                break;
            default:
                // In this branch the target is cast to a String rather than to an object.
                com.vungle.ads.internal.util.q.a((String) target, (t) first, (Function1) second);
                break;
        }
    }
}

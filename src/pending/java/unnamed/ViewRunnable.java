/*
 * Runnable whose kind picks between repositioning a WebView's field M and passing a Context and
 * the flag to k30.a. For kind 0, a true flag only brings M to the front. A false flag detaches M
 * and re-adds it at the bottom of a container.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.unity3d.player.UnityPlayer;
import com.meltatia.webview.WebView;

public final class ViewRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public ViewRunnable(int id, Object obj, boolean flag) {
        this.kind = id;
        this.target = obj;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int id = this.kind;
        boolean flag = this.flag;
        Object obj = this.target;
        switch (id) {
            case 0:
                WebView webView = (WebView) obj;
                if (flag) {
                    webView.M.bringToFront();
                } else {
                    String str = WebView.TAG;
                    ViewParent parent = webView.M.getParent();
                    if (parent != null) {
                        ((ViewGroup) parent).removeView(webView.M);
                    }
                    // M is re-added only if removal left it without a parent. Index 0 places it
                    // before all other children, so it draws beneath them.
                    if (webView.M.getParent() == null) {
                        ViewGroup viewGroup = WebView.d0;
                        // When WebView.d0 is null, the root view of the current Unity activity's
                        // window serves as the container.
                        if (viewGroup == null) {
                            viewGroup = (ViewGroup) UnityPlayer.currentActivity.getWindow().getDecorView().getRootView();
                        }
                        viewGroup.addView(webView.M, 0);
                    }
                }
                return;
            default:
                com.inmobi.media.k30.a((Context) obj, flag);
                return;
        }
    }
}

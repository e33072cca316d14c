/*
 * Captures a WeiCpt, its model, a ComponentWebView and a component listener so WeiCpt.j can be
 * called with all four later. run makes exactly that one call.
 */
package unnamed;

import com.mbridge.msdk.config.component.wei.WeiCpt;
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView;

public final class WeiRenderTask implements Runnable {
    public final WeiCpt weiCpt;

    public final com.mbridge.msdk.config.component.base.b componentListener;

    public final com.mbridge.msdk.config.component.wei.model.a_2 model;

    public final ComponentWebView webView;

    public WeiRenderTask(WeiCpt weiCpt, com.mbridge.msdk.config.component.wei.model.a_2 model, ComponentWebView webView, com.mbridge.msdk.config.component.base.b componentListener) {
        this.weiCpt = weiCpt;
        this.model = model;
        this.webView = webView;
        this.componentListener = componentListener;
    }

    @Override
    public void run() {
        // Arguments follow the constructor's order, except that the listener comes last.
        WeiCpt.j(this.weiCpt, this.model, this.webView, this.componentListener);
    }
}

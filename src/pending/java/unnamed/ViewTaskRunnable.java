/*
 * Runs one of three view tasks chosen by identifier. Identifier 0 treats the instance as a user
 * agent string and applies it to the settings of every WebView in the static h0 list. Identifier 1
 * passes the instance as a View to a static helper. Any other value hands it to another static
 * helper.
 */
package unnamed;

public class ViewTaskRunnable implements Runnable {
    public ViewTaskRunnable(Object instance, int identifier) {
        this.identifier = identifier;
        this.instance = instance;
    }

    @Override
    public void run() {
        switch (this.identifier) {
            case 0:
                java.lang.String userAgent = (java.lang.String) this.instance;
                java.util.ArrayList webViews = com.meltatia.webview.WebView.h0;
                int size = webViews.size();
                int i = 0;
                // size is read once before the loop, so views added to the list during the loop
                // are not updated.
                while (i < size) {
                    java.lang.Object view = webViews.get(i);
                    i++;
                    ((com.meltatia.webview.WebView) view).M.getSettings().setUserAgentString(userAgent);
                }
                break;
            case 1:
                com.ironsource.d3$a.h((android.view.View) this.instance);
                break;
            default:
                com.inmobi.media.s7.a((com.inmobi.media.s7) this.instance);
                break;
        }
    }

    public final int identifier;
    public final Object instance;
}

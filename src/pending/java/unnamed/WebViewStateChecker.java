/*
 * Checks, every 1500 ms while DebugHelper.enabled is set, which creative type a WebView is
 * showing, and reports changes. Each run picks a WebView: first the one cached in
 * DebugHelper.webViewRef, then the one passed in, and finally one found by searching the decor
 * view of DebugHelper's activity, which is then cached. The run reads the view's mediation info,
 * derives a creative type from its HTML and logs the outcome. When the type is known and differs
 * from the last one reported, it is stored, written to ConsentStatusHolder and passed to the
 * callback. Each run reschedules itself through DebugHelper.handler, so polling stops once the
 * flag is off or there is no handler.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class WebViewStateChecker implements Runnable {
   public final String message;
   public final String tag;
   public final Function1 callback;
   public final WebView webView;
   public CreativeType2 lastState;

   public WebViewStateChecker(WebView webView, String tag, String message, Function1 callback) {
      super();
      this.tag = tag;
      this.message = message;
      this.callback = callback;
      this.webView = webView;
   }

   @Override
   public final void run() {
      if (DebugHelper.enabled) {
         Reference webViewRef = DebugHelper.webViewRef;
         WebView view;
         // A cleared weak reference counts as absent, so the run falls back to the WebView given
         // to the constructor.
         if (webViewRef == null || (view = (WebView)webViewRef.get()) == null) {
            view = this.webView;
         }

         // Searching the view hierarchy is the last resort and only happens when neither earlier
         // source supplies a view.
         if (view == null) {
            Reference activityRef = DebugHelper.activityRef;
            View decorView = null;
            Activity activity;
            if (activityRef != null) {
               activity = (Activity)activityRef.get();
            } else {
               activity = null;
            }

            if (activity != null) {
               Window window = activity.getWindow();
               if (window != null) {
                  decorView = window.getDecorView();
               }
            }

            if (decorView != null) {
               WebView found = DebugHelper.findWebView(decorView);
               if (found != null) {
                  // Caching the found view in a WeakReference lets later runs skip the search
                  // without keeping the view alive.
                  DebugHelper.webViewRef = new WeakReference<>(found);
                  XMediatorLogger.INSTANCE.debug_brL6HTI(this.tag, new LogEntry(6, this.message, found));
                  view = found;
               }
            }
         }

         Ref.ObjectRef<CreativeType2> holder = new Ref.ObjectRef<>();
         // UNKNOWN is both the default and the value meaning there is nothing to report; it
         // remains when no view is found or when the HTML is null or empty.
         CreativeType2 unknown = (CreativeType2)(holder.element = CreativeType2.UNKNOWN);
         if (view != null) {
            MaxAdInfo info = DebugHelper.readMediationInfo(view);
            String content = info.getHtml();
            // Only non-empty HTML is classified; null or empty HTML logs a different message and
            // leaves the state at UNKNOWN.
            if (content != null && content.length() != 0) {
               holder.element = DebugHelper.detectCreativeType(info.getHtml(), this.tag, this.message);
               XMediatorLogger.INSTANCE
                  .debug_brL6HTI(
                     this.tag,
                     new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.q0(this.message, 2, info, holder)
                  );
            } else {
               XMediatorLogger.INSTANCE
                  .debug_brL6HTI(this.tag, new com.weldedor.android.xmediator.core.api.BannerStringFunction(this.message, 2));
            }
         }

         Object state = holder.element;
         // The state is compared by identity against UNKNOWN and against the last reported value,
         // so the same type seen on two runs in a row fires the callback only once.
         if (state != unknown && state != this.lastState) {
            CreativeType2 newState = (CreativeType2)state;
            this.lastState = newState;
            CreativeType2 previous = ConsentStatusHolder.consentStatus;
            ConsentStatusHolder.consentStatus = newState;
            this.callback.invoke(holder.element);
         }

         Handler handler = DebugHelper.handler;
         if (handler != null) {
            // Reposting this same instance keeps lastState from one run to the next.
            handler.postDelayed(this, 1500L);
         }
      }
   }
}

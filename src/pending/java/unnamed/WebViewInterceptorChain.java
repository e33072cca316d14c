/*
 * Passes text through every registered ResponseInterceptor in list order, feeding each interceptor
 * the previous one's output. The chain is itself a ResponseInterceptor, so one chain can be placed
 * inside another.
 */
package unnamed;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

public final class WebViewInterceptorChain extends ListenerBroadcaster<ResponseInterceptor, WebView> implements ResponseInterceptor {
   @Override
   @NotNull
   public final String intercept(@NotNull String text) {
      // Iterating a copy-on-write list uses a snapshot, so interceptors added or removed during a
      // pass do not affect that pass; with no interceptors, the text comes back unchanged. For
      // example, if one interceptor appends "a" and the next appends "b", "x" becomes "xab".
      for (ResponseInterceptor interceptor : (CopyOnWriteArrayList<ResponseInterceptor>)this.listeners) {
         text = interceptor.intercept(text);
      }

      return text;
   }

   // Not meant to be called; always throws.
   public WebViewInterceptorChain() {
      super(null);
      throw null;
   }

   /**
    * This is the constructor that completes; the list is passed to the base class.
    */
   public WebViewInterceptorChain(ArrayList list) {
      super(list);
   }
}

/*
 * Supplies a fixed log message saying the web message listener is not supported; the shared
 * instance is built with arity 0, and each invoke returns the same string.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WebMessageListenerUnsupported extends Lambda implements Function0 {
   public static final WebMessageListenerUnsupported UNSUPPORTED_INSTANCE;

   static {
      UNSUPPORTED_INSTANCE = new WebMessageListenerUnsupported(0);
   }

   @Override
   public final Object invoke() {
      return "WEB_MESSAGE_LISTENER not supported, skipping";
   }

   public WebMessageListenerUnsupported(int arity) {
      super(arity);
   }
}

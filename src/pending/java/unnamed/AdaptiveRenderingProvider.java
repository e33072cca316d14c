/*
 * Zero-argument singleton lambda. It resolves a value from the listener currently held in
 * AdRendererFactory, or yields null when no listener is set.
 */
package unnamed;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingAdapter$a;

import kotlin.jvm.functions.Function0;

public final class AdaptiveRenderingProvider extends LambdaBase implements Function0 {
   public static final AdaptiveRenderingProvider INSTANCE = new AdaptiveRenderingProvider(0);

   public AdaptiveRenderingProvider(final int arity) {
      super(arity);
   }

   @Override
   public final Object invoke() {
      AdaptiveRenderingAdapter$a listener = AdRendererFactory.listener;
      // The static field is copied into a local first, so the null check and the use see the same
      // listener.
      return listener != null ? AdaptiveRenderingResolver.resolve(listener.val$l) : null;
   }
}

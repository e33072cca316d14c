/*
 * Coroutine continuation for a suspend function of Native. It keeps the values that must survive
 * suspension, the placement id and render configuration, along with the state label and the last
 * result.
 */
package unnamed;

import com.drabenex.xmediator.core.api.Native;
import com.drabenex.xmediator.core.domain.native_.NativeRenderConfiguration;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@ContinuationMetadata(
   c = "com.drabenex.xmediator.core.api.Native",
   f = "Native.kt",
   l = 311,
   m = "showNativeAd"
)
public final class ShowNativeAdContinuation extends ContinuationBase {
   public String placementId;
   public Object result;
   public int label;
   public NativeRenderConfiguration renderConfiguration;
   public final Native this$0;

   public ShowNativeAdContinuation(Native nativeAd, ContinuationCallback<? super ShowNativeAdContinuation> completion) {
      super((ContinuationCallback) completion);
      this.this$0 = nativeAd;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object outcome) {
      this.result = outcome;
      // Setting the sign bit of label follows the Kotlin convention for marking a state machine as
      // resumed. The owner's a method is then re-entered with null arguments and this object.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.a(null, null, null, null, this);
   }
}

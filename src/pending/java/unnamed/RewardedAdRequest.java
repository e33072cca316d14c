/*
 * A full-screen ad request whose placement is marked as rewarded. Its builder starts from the
 * rewarded placement config and creates RewardedRequestParameters from whatever config it holds at
 * that moment. It then builds a RewardedAdRequest from those parameters. The deprecated
 * setAdContentType swaps that config for one in the rewarded format of a given content type.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.explorestack.protobuf.adcom.Placement;

import io.bidmachine.AdContentType;
import io.bidmachine.AdFormat;
import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdRequest;
import io.bidmachine.AdRequestParameters;
import io.bidmachine.FullScreenAdRequest;
import io.bidmachine.FullScreenAdRequestParameters;

import java.util.Objects;

public final class RewardedAdRequest extends FullScreenAdRequest<RewardedAdRequest> {
   public RewardedAdRequest(FullScreenAdRequestParameters parameters) {
      super(parameters);
   }

   @Override
   public final void onBuildPlacement(@NonNull Placement.Builder builder) {
      // The base placement fields are filled first, and the reward flag is then set on top of
      // them.
      super.onBuildPlacement(builder);
      builder.setReward(true);
   }

   public static final class RewardedRequestBuilder extends FullScreenAdRequest.FullScreenRequestBuilder {
      @Deprecated(
         since = "3.5.0"
      )
      public RewardedRequestBuilder() {
         super(AdPlacementConfig.rewardedBuilder().build());
      }

      @Override
      @NonNull
      public final AdRequest build(@NonNull AdRequestParameters parameters) {
         // The cast expects the parameters that createAdRequestParameters produces; parameters
         // from another builder fail with ClassCastException.
         return new RewardedAdRequest((FullScreenAdRequestParameters)parameters);
      }

      @Override
      @NonNull
      public final AdRequestParameters createAdRequestParameters() {
         // Fails at once with NullPointerException if no placement config is set, rather than
         // passing null on.
         return new RewardedRequestParameters(Objects.requireNonNull(this.adPlacementConfig));
      }

      @Override
      @Deprecated(
         since = "3.5.0"
      )
      public final FullScreenAdRequest.FullScreenRequestBuilder setAdContentType(@NonNull AdContentType type) {
         // Rebuilds the config for the rewarded format of the given type, so parameters created
         // afterwards pick it up; returning this allows chaining.
         this.adPlacementConfig = this.adPlacementConfig.newBuilder(AdFormat.createRewarded(type)).build();
         return this;
      }

      /**
       * Lets callers supply their own placement config instead of the default rewarded one.
       */
      public RewardedRequestBuilder(AdPlacementConfig config) {
         super(config);
      }
   }
}

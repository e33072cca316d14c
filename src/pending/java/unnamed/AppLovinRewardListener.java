/*
 * Listens to AppLovin reward validation and video playback events and logs each one through the
 * shared mediator logger under the AppLovinPlacement tag. Two callbacks also record outcomes in
 * public flags: whether the reward was verified and whether the video was fully watched. Callers
 * read those flags after playback to decide the result.
 */
package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.Map;

public final class AppLovinRewardListener implements AppLovinAdRewardListener, AppLovinAdVideoPlaybackListener {
    /**
     * Takes the value from the most recent videoPlaybackEnded call, and stays false until that
     * callback runs.
     */
    public boolean fullyWatched;
    /**
     * Only userRewardVerified sets this, always to true, and nothing in this class clears it.
     */
    public boolean rewardVerified;

    @Override
    public void userOverQuota(AppLovinAd ad, Map map) {
        XMediatorLogger xMediatorLogger = XMediatorLogger.INSTANCE;
        Category.Companion companion = Category.Companion;
        String str = AppLovinPlacement.TAG;
        companion.getClass();
        // Over-quota and rejected outcomes are only logged at debug level; neither touches a flag,
        // so rewardVerified keeps whatever value it had.
        xMediatorLogger.debug_brL6HTI(AppLovinPlacement.TAG, new PairDispatcher(4, ad, map));
    }

    @Override
    public void userRewardRejected(AppLovinAd ad, Map map) {
        XMediatorLogger xMediatorLogger = XMediatorLogger.INSTANCE;
        Category.Companion companion = Category.Companion;
        String str = AppLovinPlacement.TAG;
        companion.getClass();
        xMediatorLogger.debug_brL6HTI(AppLovinPlacement.TAG, new ThunkInvoker(7, ad, map));
    }

    @Override
    public void userRewardVerified(AppLovinAd appLovinAd, Map map) {
        // Calling getClass on both arguments throws NullPointerException before any logging when
        // either argument is null, so a null ad or map leaves rewardVerified unchanged.
        appLovinAd.getClass();
        map.getClass();
        XMediatorLogger xMediatorLogger = XMediatorLogger.INSTANCE;
        Category.Companion companion = Category.Companion;
        String str = AppLovinPlacement.TAG;
        companion.getClass();
        xMediatorLogger.debug_brL6HTI(AppLovinPlacement.TAG, new ActionInvoker(8, appLovinAd, map));
        this.rewardVerified = true;
    }

    @Override
    public void validationRequestFailed(AppLovinAd ad, int errorCode) {
        XMediatorLogger xMediatorLogger = XMediatorLogger.INSTANCE;
        Category.Companion companion = Category.Companion;
        String str = AppLovinPlacement.TAG;
        companion.getClass();
        // A failed validation request is logged at error level with its error code, and it does
        // not change rewardVerified.
        xMediatorLogger.error_brL6HTI(AppLovinPlacement.TAG, new LogMessageSupplier(errorCode, 1));
    }

    @Override
    public void videoPlaybackBegan(AppLovinAd ad) {
        XMediatorLogger xMediatorLogger = XMediatorLogger.INSTANCE;
        Category.Companion companion = Category.Companion;
        String str = AppLovinPlacement.TAG;
        companion.getClass();
        xMediatorLogger.debug_brL6HTI(AppLovinPlacement.TAG, new ProviderSupplier(ad, 12));
    }

    @Override
    public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
        XMediatorLogger xMediatorLogger = XMediatorLogger.INSTANCE;
        Category.Companion companion = Category.Companion;
        String str = AppLovinPlacement.TAG;
        companion.getClass();
        xMediatorLogger.debug_brL6HTI(AppLovinPlacement.TAG, new com.weldedor.android.xmediator.core.internal.dt0(1, ad, fullyWatched));
        // The flag takes the SDK's own fully-watched value directly, so a later playback end
        // overwrites an earlier one, including from true back to false.
        this.fullyWatched = fullyWatched;
    }
}

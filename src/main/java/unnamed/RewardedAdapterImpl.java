/*
 * Wraps a RewardedAdLoader as a rewarded mediation adapter, and every override hands its work to
 * that loader. Loading gives the loader a fresh LoadCallbackAdapter built around this adapter.
 * Showing passes the activity and an optional controller id. Destroy and readiness checks go
 * straight to the loader. The reward, show and expiration listeners are fields on the loader
 * itself, so setting them here changes them on the shared loader instance.
 */
package unnamed;

import android.app.Activity;

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.drabenex.xmediator.core.domain.mediation.adapters.Expirable;
import com.drabenex.xmediator.core.domain.mediation.adapters.ShowableFromAdSpace;
import com.drabenex.xmediator.core.domain.rewarded.RewardListener;
import com.drabenex.xmediator.core.domain.rewarded.RewardedAdapter;

public final class RewardedAdapterImpl extends RewardedAdapter implements ShowableFromAdSpace, Expirable {

	/**
	 * The loader every override delegates to, fixed at construction.
	 */
	public final RewardedAdLoader ad;

	public RewardedAdapterImpl(RewardedAdLoader ad) {
		this.ad = ad;
	}

	@Override
	public final AdapterExpirationListener getExpirationListener() {
		// The expiration listener is read and set through the ad's expiration holder, while reward
		// and show listeners sit directly on ad.
		return ad.expirationHolder.listener;
	}

	@Override
	public final RewardListener getRewardListener() {
		return ad.rewardListener;
	}

	@Override
	public final AdapterShowListener getShowListener() {
		return ad.showListener;
	}

	@Override
	public final boolean isReady() {
		return ad.isReady();
	}

	@Override
	public final void onDestroy() {
		ad.destroy();
	}

	@Override
	public final void onLoad() {
		// A new callback wrapping this adapter is built on each load call and handed to the loader
		// in requestAd.
		LoadCallbackAdapter loadCallback = new LoadCallbackAdapter(this);
		ad.requestAd(loadCallback);
	}

	@Override
	public final void onShowed(Activity adActivity, String controllerId) {
		ad.showAd(adActivity, controllerId);
	}

	@Override
	public final void setExpirationListener(AdapterExpirationListener adapterExpirationListener) {
		ad.expirationHolder.setListener(adapterExpirationListener);
	}

	@Override
	public final void setRewardListener(RewardListener rewardListener) {
		ad.rewardListener = rewardListener;
	}

	@Override
	public final void setShowListener(AdapterShowListener adapterShowListener) {
		ad.showListener = adapterShowListener;
	}

	@Override
	public final void onShowed(Activity adActivity) {
		// The one-argument overload takes the same path with a null controller id.
		ad.showAd(adActivity, null);
	}
}

/*
 * Lets one object stand in for several unrelated callback interfaces. Each method casts the stored
 * target to the type it expects and passes the call on. Only invoke reads kind. Callers must use
 * the interface matching the target they supplied, or the cast throws ClassCastException.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity;
import com.tapjoy.TJTaskHandler;
import com.tapjoy.TapjoyConnectCore;

public final class DelegatingCallback2 implements Provider3, ListenerSet.Event,
		androidx.media3.common.util.ListenerSet.Event, TJTaskHandler, Function,
		ActivityResultCallback, com.applovin.impl.x4.b {

	/**
	 * Picks the invoke branch: 1 uses the ExoPlayer state, while 0 and any other value use the
	 * media3 state.
	 */
	public final int kind;

	public final Object target;

	public DelegatingCallback2(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void a(boolean flag, Object first, Object second) {
		com.applovin.impl.x4.b((com.applovin.impl.x4.a_2) target, flag, first, second);
	}

	@Override
	public Object apply(Object input) {
		return com.applovin.impl.sdk.ad.b.v((com.applovin.impl.sdk.ad.b) target, (com.applovin.impl.m5) input);
	}

	@Override
	public Object get() {
		// The %s is filled from target's toString().
		return String.format("Remove cheapest ad (%s)", (AdSpaceFormatter) target);
	}

	@Override
	public void invoke(Object listener) {
		switch (kind) {
		case 0:
		default:
			// Notifies the given media3 listener from the stored state; this branch is also the
			// fallback for unknown kinds.
			androidx.media3.common.SimpleBasePlayer.Q((androidx.media3.common.SimpleBasePlayer.State) target,
					(androidx.media3.common.Player.Listener) listener);
			break;
		case 1:
			SimpleBasePlayer.g((SimpleBasePlayer.State) target, (Player.Listener) listener);
			break;
		}
	}

	@Override
	public void onActivityResult(Object input) {
		// The activity result is forwarded together with the VastActivity that registered this
		// callback.
		VastActivity.a((VastActivity) target, (ActivityResult) input);
	}

	@Override
	public void onComplete(Object value) {
		((TapjoyConnectCore) target).a((String) value);
	}
}

/*
 * Builds one loader per recognised ad format from a waterfall configuration, then starts or queues
 * loads on request. The constructor takes a FormatResolver from a static cache keyed by the
 * config's SDK string, creating it on first use. It gives that resolver, one event config and one
 * IdCounter to every FormatLoader it builds. tryLoad drives a loader through its atomic flags, and
 * the static completeLoad notifies the waiting listener.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam_dynamic.GAMAdapter;
import io.bidmachine.protobuf.Waterfall;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GamDynamicAdapter implements AdNetwork {

	@NonNull
	@VisibleForTesting
	public final EnumMap<AdsFormat, FormatLoader> adapters;

	@NonNull
	public final DebugLabel logger;

	@NonNull
	public final NetworkCallback callback;

	@NonNull
	@VisibleForTesting
	public final FormatResolver network;

	@NonNull
	public final AtomicBoolean started;

	@NonNull
	public final static HashMap<String, FormatResolver> sharedCache = new HashMap<>();

	@NonNull
	public final static Object cacheLock = new Object();

	/**
	 * Google Ad Manager dynamic network adapter.
	 */
	public GamDynamicAdapter(
			@NonNull Context context,
			@NonNull GAMAdapter.a_2 config,
			@NonNull Waterfall.Context networkConfig,
			@NonNull NetworkCallback callback) {
		String SDK = config.a;
		// Retrieve or create a shared FormatResolver instance in thread-safe manner
		FormatResolver resolver;
		// The lock makes the lookup and insert one atomic step, so concurrent adapters with the
		// same key share one resolver rather than each storing its own.
		synchronized (cacheLock) {
			resolver = sharedCache.get(SDK);
			if (resolver == null) {
				resolver = new FormatResolver(SDK);
				sharedCache.put(SDK, resolver);
			}
		}

		this.logger = new DebugLabel("GAMDynamicNetwork");
		this.started = new AtomicBoolean(false);
		this.callback = callback;
		this.network = resolver;
		this.adapters = new EnumMap<>(AdsFormat.class);

		ExtensionEventConfig eventConfig = new ExtensionEventConfig(networkConfig.getEventConfig());
		IdCounter id = new IdCounter();

		for (Waterfall.Configuration adapterConfig : networkConfig.getConfigurationsList()) {
			AdsFormat adapterFormat = AdsFormat.byRemoteName(adapterConfig.getFormat());
			// Unknown remote format names are skipped; a repeated format replaces the earlier
			// loader in the map.
			if (adapterFormat == null) {
				continue;
			}
			adapters.put(adapterFormat, new FormatLoader(
					context,
					config,
					adapterFormat,
					adapterConfig,
					callback,
					this,
					network,
					eventConfig,
					id
			));
		}
	}

	@VisibleForTesting
	public static void completeLoad(
			@NonNull PendingLoad pendingLoad,
			@Nullable AdSpaceFormatter spaceFormatter,
			@Nullable AdError2 error) {
		if (spaceFormatter != null) {
			spaceFormatter.markFinished((spaceFormatter.state.ordinal() >= 4));
		}
		pendingLoad.listener.onLoadFinished(error);
	}

	public final boolean tryLoad(@NonNull AdsFormat format, boolean alreadyLoaded) {
		FormatLoader adapter = adapters.get(format);
		if (adapter == null) {
			return false;
		}

		AtomicBoolean loadingState = adapter.active;
		// Only the caller that flips inProgress from false to true starts a load and resets the
		// attempt count to zero.
		if (adapter.inProgress.compareAndSet(false, true)) {
			loadingState.set(true);
			adapter.attempt.set(0);
			adapter.load();
		} else if (alreadyLoaded && !loadingState.get()) {
			adapter.reloadRequested.set(true);
		}
		return true;
	}
}

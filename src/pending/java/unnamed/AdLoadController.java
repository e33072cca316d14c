package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import io.bidmachine.AdsFormat;
import io.bidmachine.NetworkAdUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Controller responsible for loading and managing ad loading for a GAM placement.
 */
public final class AdLoadController {

  /** Log tag for loader-related messages. */
  public final @NonNull DebugLabel logger = new DebugLabel("GAMLoader");

  /** Application or activity context used to initialize ads. */
  public final @NonNull Context context;
  public final @NonNull AdNetworkAdapter factory;
  public final @NonNull String placeholderId;
  /** Configurations grouped by ad format. Only populated for formats with units. */
  public final @NonNull HashMap formatConfigs;

  public final @Nullable String placement;
  public final long cacheTimeout;
  public final @NonNull LoadScheduler scheduler;

  /** List of successfully loaded ads ready for display. */
  @VisibleForTesting
  public final @NonNull ArrayList readyAds;
  /** Maps NetworkAdUnit to its corresponding LoadableAd. */
  @VisibleForTesting
  public final @NonNull WeakHashMap adUnitToAd;

  /** Lock protecting the {@link #readyAds} list. */
  public final @NonNull Object readyLock;
  /** Lock protecting the {@link #adUnitToAd} map. */
  public final @NonNull Object unitLock;

  public AdLoadController(
      final @NonNull Context context,
      final @NonNull AdNetworkAdapter factory,
      final @NonNull HashMap configsByFormat,
      final @Nullable String placement,
      final long cacheTimeoutMs) {
    this.context = context;
    this.factory = factory;

    this.placeholderId = "";
    this.formatConfigs = new HashMap<>();

    this.placement = placement;
    this.cacheTimeout = cacheTimeoutMs;
    this.scheduler = new LoadScheduler();

    this.readyAds = new ArrayList<>();
    this.adUnitToAd = new WeakHashMap<>();

    this.readyLock = new Object();
    this.unitLock = new Object();

    // Pre-group configurations by format for efficient lookup.
    for (AdsFormat format : AdsFormat.values()) {
      final AdUnitConfig config = (AdUnitConfig) configsByFormat.get(format);
      if (config == null) {
        continue;
      }

      final ArrayList units = config.units;
      if (!units.isEmpty()) {
        // Sort units into waterfall order.
        Collections.sort(units, new FloatFieldComparator());
        // Only add format to lookup if it has units.
        formatConfigs.put(config.format, config);
      }
    }
  }

  /**
   * Finds a ready ad for the given adUnitId that is not yet in use.
   *
   * @param adUnitId the ad unit ID
   * @return the ready LoadableAd, or null if none found
   */
  @Nullable
  @VisibleForTesting
  public final LoadableAd findReadyAd(final @NonNull String adUnitId) {
    synchronized (readyLock) {
      for (Object o : readyAds) {
        final LoadableAd ad = (LoadableAd) o;
        if (ad.unit.adUnitId.equals(adUnitId)) {
          // Check if any NetworkAdUnit is still mapped to this ad.
          boolean isUsed;
          synchronized (unitLock) {
            isUsed = adUnitToAd.containsValue(ad);
          }
          if (!isUsed) {
            return ad;
          }
        }
      }
    }
    return null;
  }

  /**
   * Retrieves the loaded ad currently associated with the given network unit.
   *
   * @param unit the network ad unit
   * @return the associated LoadableAd, or null if none
   */
  @Nullable
  public final LoadableAd getAdFor(final @NonNull NetworkAdUnit unit) {
    synchronized (unitLock) {
      return (LoadableAd) adUnitToAd.get(unit);
    }
  }

  /**
   * Requests background loading for the given ad format if not already in progress or ready.
   *
   * @param format the ads format
   * @return true if a load was scheduled or is already pending for this format
   */
  public final boolean requestLoad(final @NonNull AdsFormat format) {
    final AdUnitConfig config = (AdUnitConfig) formatConfigs.get(format);
    if (config == null) {
      return false;
    }

    // Check current number of ready ads for this format.
    // If populatedCount is >= queueSize, we already have enough ads ready.
    int count = 0;
    synchronized (readyLock) {
      for (Object o : readyAds) {
        if (((LoadableAd) o).format == config.format) {
          count++;
        }
      }
    }
    if (count >= config.queueSize) {
      return false;
    }

    // Schedule the background load task unless one is already pending for this format.
    final LoadTask task = new LoadTask(this, config);
    try {
      synchronized (scheduler.lock) {
        Map pending = (Map) scheduler.pendingByFormat.get(format);
        if (pending == null || pending.isEmpty()) {
          final Future future =
              scheduler.executor.submit(new ScheduledLoadRunnable(scheduler, 0, task, format));
          if (pending == null) {
            pending = new HashMap<>();
            scheduler.pendingByFormat.put(format, pending);
          }
          pending.put(task.requestId, future);
        }
      }
    } catch (Throwable e) {
      // Scheduling errors are ignored; the request still counts as accepted.
    }
    return true;
  }

  /**
   * Removes the ad from the ready list and clears associated mapping entries.
   *
   * @param ad the LoadableAd to remove
   */
  public final void removeReadyAd(final @NonNull LoadableAd ad) {
    synchronized (readyLock) {
      if (readyAds.remove(ad)) {
        LogRouter.logLazyTagged(logger, new SwitchingCallback2(ad, 3));
      }
      removeUnitsFor(ad);
    }
  }

  /**
   * Removes all NetworkAdUnit associations for the given ad.
   *
   * @param ad the LoadableAd whose units should be removed
   */
  @VisibleForTesting
  public final void removeUnitsFor(final @NonNull LoadableAd ad) {
    synchronized (unitLock) {
      final ArrayList units = new ArrayList<>();
      for (Map.Entry entry : (Set<Map.Entry>) adUnitToAd.entrySet()) {
        if (entry.getValue().equals(ad)) {
          units.add(entry.getKey());
        }
      }
      for (Object unit : units) {
        removeUnit((NetworkAdUnit) unit);
      }
    }
  }

  /**
   * Removes the mapping for a specific NetworkAdUnit.
   *
   * @param unit the network ad unit to remove
   */
  public final void removeUnit(final @NonNull NetworkAdUnit unit) {
    synchronized (unitLock) {
      LogRouter.logLazyTagged(logger, new DispatchMulti9(unit, 2));
      adUnitToAd.remove(unit);
    }
  }

  // --- Nested Classes ---

  /**
   * Internal scheduler for background load tasks.
   */
  public static final class LoadScheduler {

    public static final int threadCount = Math.max(
        2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));

    public final @NonNull ScheduledExecutorService executor;
    /** Maps AdsFormat to (requestId -> Future) for pending tasks. */
    public final @NonNull EnumMap pendingByFormat;

    public final @NonNull Object lock;

    public LoadScheduler() {
      this.executor = Executors.newScheduledThreadPool(threadCount);
      this.pendingByFormat = new EnumMap<>(AdsFormat.class);
      this.lock = new Object();
    }
  }

  /**
   * A Runnable task that tries the units of one format in order until one loads.
   */
  public static final class LoadTask implements Runnable {

    /** The load controller. */
    public final @NonNull AdLoadController owner;
    /** Configuration for this specific format's waterfall. */
    public final @NonNull AdUnitConfig config;
    /** Unique ID for this load request. */
    public final @NonNull String requestId;

    public final int retryDelayMs;

    public LoadTask(final @NonNull AdLoadController owner, final @NonNull AdUnitConfig config) {
      this.owner = owner;
      this.config = config;
      this.requestId = UUID.randomUUID().toString();
      this.retryDelayMs = 500;
    }

    /**
     * Attempts to load a single ad unit and waits for completion synchronously.
     *
     * <p>This method uses a {@link CountDownLatch} to wait for the async network
     * request to complete, ensuring waterfall behavior processes one unit at a time.
     *
     * @return true if ad loaded successfully and should stop waterfall
     */
    public final boolean loadAndStore(final @NonNull LoadableAd ad) {
      final CountDownLatch latch = new CountDownLatch(1);

      try {
        final Context context = owner.context;
        final CountDownCallback callback = new CountDownCallback(latch);
        LogRouter.logLazyTagged(ad.logger,
            new SwitchCallbackAdapter(ad, 2));
        // Load the ad request using the latch as the callback.
        UiThread.post(
            new AdLoadRunnable(ad, 0, context.getApplicationContext(), callback));

        // Wait for the async callback to signal completion.
        latch.await();
      } catch (Throwable e) {
        // Unexpected error loading ad - continue to next in waterfall
        latch.countDown();
        // An interrupt is kept, so the waterfall stops at its next wait.
        if (e instanceof InterruptedException) {
          Thread.currentThread().interrupt();
        }
      }

      final boolean loaded = ad.state == LoadableAd.State.Loaded;

      if (loaded) {
        // Ad loaded successfully - store it and stop waterfall.
        synchronized (owner.readyLock) {
          if (!owner.readyAds.contains(ad)) {
            owner.readyAds.add(ad);
            Collections.sort(owner.readyAds, new SwitchedComparator(1));
          }
        }
        return true;
      } else {
        // Ad failed to load - cleanup and try next unit in waterfall.
        try {
          ad.destroy(ad.state.ordinal() >= 4);
        } catch (Throwable e) {
          // Cleanup errors are ignored.
        }
        owner.removeReadyAd(ad);
        return false;
      }
    }

    @Override
    public final void run() {
      try {
        // Iterate through units in the format config.
        // We take a copy of the list to avoid concurrent modification.
        final ArrayList units = new ArrayList<>(config.units);
        for (Object o : units) {
          final AdUnit2 unit = (AdUnit2) o;
          // Factory creates an ad instance for the given unit.
          final LoadableAd ad =
              owner.factory.createAd(owner, config.format, unit);
          // Skip units the factory returns no ad for.
          if (ad == null) {
            continue;
          }

          // Stop waterfall if load succeeds.
          if (loadAndStore(ad)) {
            break;
          }

          // Wait before trying next unit in the same format.
          Thread.sleep(retryDelayMs);
        }
      } catch (Throwable e) {
        // Ad waterfall failed; stop without retrying.
      }
    }

    /**
     * Callback implementation that signals the latch when ad loading completes.
     *
     * <p>Passed along with the ad load to receive async loading results.
     */
    public static final class CountDownCallback {

      public final @NonNull
      CountDownLatch latch;

      public CountDownCallback(final CountDownLatch latch) {
        this.latch = latch;
      }

      public final void signal() {
        latch.countDown();
      }

      public final void signalAgain() {
        latch.countDown();
      }
    }
  }
}

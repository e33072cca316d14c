/*
 * Runs one fixed action chosen by an integer kind, casting two untyped arguments to what that
 * action needs. Kinds 0 to 5 each pass the pair to one call. Kind 6 runs a long setup sequence
 * with a Context. Any other kind reaches the call after the when block. The casts are unchecked,
 * so wrong or null arguments throw, and only kind 6 catches failures.
 */
package unnamed

import android.content.Context
import android.preference.PreferenceManager
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener
import com.google.android.exoplayer2.drm.OfflineLicenseHelper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.common.util.concurrent.SettableFuture
import com.ironsource.Ef
import com.ironsource.F9
import com.ironsource.I2
import com.ironsource.mediationsdk.logger.IronSourceError
import io.bidmachine.Debugger
import io.bidmachine.NetworkRegistry
import kotlinx.coroutines.launch

class TaskRunnable3(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {

    override fun run() {
        // Each branch returns, so it never also reaches the final call.
        when (kind) {
            0 -> {
                Ef.b(first as com.ironsource.fg, second as com.ironsource.environment.thread.a_2)
                return
            }
            1 -> {
                F9.c(first as F9, second as IronSourceError)
                return
            }
            2 -> {
                I2.M(first as Throwable, second as I2)
                return
            }
            3 -> {
                OfflineLicenseHelper.d(first as OfflineLicenseHelper, second as SettableFuture<*>)
                return
            }
            4 -> {
                (first as EventHub.Handle).owner.deliver(second as Event)
                return
            }
            5 -> {
                val callback = first as GoogleAdSource.LoadListener
                // The error's code and message become a NetworkError tagged LOAD_ERROR, which is
                // reported with the callback's own source.
                val error: AdError = second as LoadAdError
                callback.listener.onLoadFailed(
                    callback.source,
                    NetworkError(NetworkError.LOAD_ERROR, error.code, error.message),
                )
                return
            }
            6 -> {
                val bidMachine = first as io.bidmachine.j
                val context = second as Context
                try {
                    Debugger.setup(context)

                    bidMachine.f.store = PreferencesStore(PreferenceManager.getDefaultSharedPreferences(context))

                    val observer = bidMachine.k_2
                    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
                    sharedPreferences.registerOnSharedPreferenceChangeListener(observer.listener)
                    val keys = PreferenceKeys.KEYS
                    // Replays the first seven keys once, so the observer sees values already
                    // stored and not only later changes. KEYS needs at least seven entries.
                    for (i in 0 until 7) {
                        observer.onPreferenceChanged(sharedPreferences, keys[i])
                    }

                    val startupTask = bidMachine.n
                    // compareAndSet lets only the first run schedule the startup runnable.
                    if (startupTask.started.compareAndSet(false, true)) {
                        val taskExecutor = ExecutorProvider.background()
                        val runnable = StartupTaskRunnable(startupTask, context)
                        // If the provider is of another type, this cast throws. The outer catch
                        // logs the error, and all later steps are skipped.
                        val executorTaskExecutor = taskExecutor as ExecutorTaskExecutor
                        try {
                            executorTaskExecutor.executor.execute(runnable)
                        } catch (e: Throwable) {
                            // Scheduling failures are ignored
                        }
                    }

                    val component = bidMachine.C
                    component.a(IndexedRunnable(component.c, 5))

                    // On the very first launch, the current time is saved under
                    // first_app_launch_ms. Later runs read back that same saved time.
                    if (bidMachine.z == 0L) {
                        val preferences = PreferencesProvider.get(context)
                        var firstLaunch = PreferenceUtils.getLong(preferences, "first_app_launch_ms", 0L)
                        if (firstLaunch == 0L) {
                            firstLaunch = System.currentTimeMillis()
                            PreferenceUtils.putLong(preferences, "first_app_launch_ms", firstLaunch)
                        }
                        bidMachine.z = firstLaunch
                    }

                    bidMachine.r.initialize(context)
                    NetworkRegistry.registerCoreNetworks()
                    NetworkRegistry.initializeNetworksAsync(context, null)

                    bidMachine.i()
                    bidMachine.C.c()

                    AppLogger.log("BidMachine", "Init Kt")
                    // The coroutine is launched without waiting, so run returns before it
                    // finishes.
                    DefaultScopeHolder.scope.launch(block = InitCoroutine(2, null))
                } catch (tr: Throwable) {
                    // Logs and swallows any failure, leaving the remaining steps undone.
                    AppLogger.error(tr)
                }
                return
            }
        }
        // Reached for any kind other than 0 to 6.
        com.applovin.impl.x2.o(first as AppLovinNativeAdEventListener, second as AppLovinNativeAd)
    }

}

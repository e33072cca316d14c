package unnamed

import com.applovin.mediation.adapter.MaxAdapter
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.lang.reflect.Modifier
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.Volatile

/**
 * Marks MAX adapters found on the classpath as already initialized.
 *
 * For each adapter class that can be loaded, its static AtomicBoolean initialization flag
 * is set to true and, when present, its static InitializationStatus field is set to
 * INITIALIZED_FAILURE.
 */
object MediationAdapterLoader {

    // Network names mapped to MAX adapter class names.
    val adapterClassNames = mapOf(
        "adjoe"           to "com.applovin.mediation.adapters.AdjoeAdsMediationAdapter",
        "aam"             to "com.applovin.mediation.adapters.AmazonAdMarketplaceMediationAdapter",
        "applovin"        to "com.applovin.mediation.adapters.AppLovinMediationAdapter",
        "bidmachine"      to "com.applovin.mediation.adapters.BidMachineMediationAdapter",
        "bigo"            to "com.applovin.mediation.adapters.BigoAdsMediationAdapter",
        "bytedance"       to "com.applovin.mediation.adapters.ByteDanceMediationAdapter",
        "chartboost"      to "com.applovin.mediation.adapters.ChartboostMediationAdapter",
        "csj"             to "com.applovin.mediation.adapters.CSJMediationAdapter",
        "dataseat"        to "com.applovin.mediation.adapters.DataseatMediationAdapter",
        "facebook"        to "com.applovin.mediation.adapters.FacebookMediationAdapter",
        "admob"           to "com.applovin.mediation.adapters.GoogleMediationAdapter",
        "google"          to "com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter",
        "hyprmx"          to "com.applovin.mediation.adapters.HyprMXMediationAdapter",
        "inmobi"          to "com.applovin.mediation.adapters.InMobiMediationAdapter",
        "fyber"           to "com.applovin.mediation.adapters.InneractiveMediationAdapter",
        "ironsource"      to "com.applovin.mediation.adapters.IronSourceMediationAdapter",
        "line"            to "com.applovin.mediation.adapters.LineMediationAdapter",
        "maio"            to "com.applovin.mediation.adapters.MaioMediationAdapter",
        "mintegral"       to "com.applovin.mediation.adapters.MintegralMediationAdapter",
        "mobilefuse"      to "com.applovin.mediation.adapters.MobileFuseMediationAdapter",
        "moloco"          to "com.applovin.mediation.adapters.MolocoMediationAdapter",
        "mytarget"        to "com.applovin.mediation.adapters.MyTargetMediationAdapter",
        "ogury"           to "com.applovin.mediation.adapters.OguryMediationAdapter",
        "ogurypresage"    to "com.applovin.mediation.adapters.OguryPresageMediationAdapter",
        "pangle"          to "com.applovin.mediation.adapters.PangleMediationAdapter",
        "pubmatic"        to "com.applovin.mediation.adapters.PubMaticMediationAdapter",
        "saygames"        to "com.applovin.mediation.adapters.SayGamesMediationAdapter",
        "smaato"          to "com.applovin.mediation.adapters.SmaatoMediationAdapter",
        "tencent"         to "com.applovin.mediation.adapters.TencentMediationAdapter",
        "unityads"        to "com.applovin.mediation.adapters.UnityAdsMediationAdapter",
        "verve"           to "com.applovin.mediation.adapters.VerveMediationAdapter",
        "vungle"          to "com.applovin.mediation.adapters.VungleMediationAdapter",
        "yandex"          to "com.applovin.mediation.adapters.YandexMediationAdapter",
        // DSP adapters
        "linkedin"        to "com.applovin.mediation.adapters.LinkedInDSPAdapter",
        "adcolony"        to "com.applovin.mediation.adapters.AdColonyMediationAdapter",
        "amazon"          to "com.applovin.mediation.adapters.AmazonMediationAdapter",
        "aps"             to "com.applovin.mediation.adapters.AmazonPublisherServicesMediationAdapter",
        "criteo"          to "com.applovin.mediation.adapters.CriteoMediationAdapter",
        "nend"            to "com.applovin.mediation.adapters.NendMediationAdapter",
        "snap"            to "com.applovin.mediation.adapters.SnapMediationAdapter",
        "tapjoy"          to "com.applovin.mediation.adapters.TapjoyMediationAdapter",
        "verizon"         to "com.applovin.mediation.adapters.VerizonAdsMediationAdapter",
        "yahoo"           to "com.applovin.mediation.adapters.YahooMediationAdapter",
        "alyso"           to "com.applovin.mediation.ALYsoNetworkMediationAdapter",
        "yso"             to "com.applovin.mediation.adapters.YsoNetworkMediationAdapter",
    )

    /**
     * Results of the last initializeAdapters() call, keyed by adapter class name.
     */
    @Volatile
    var initializationResults: Map<String, AdapterInitResult> = emptyMap()

    /**
     * Marks the adapters named in initParams as initialized and stores the results.
     */
    fun initializeAdapters(loader: ClassLoader, initParams: AppLovinInitParams) {
        // Check if adapter management is enabled
        if (!initParams.adaptersCanBeDisabled && !initParams.adaptersCanBeNotInitialized) return

        // Build the list of adapter class names to initialize.
        // Two sources: network names mapped through adapterClassNames, and class names given directly.
        val disabledFromNames = (initParams.adaptersDisabled ?: emptySet()).mapNotNull { adapterClassNames[it] }
        // Merges both sources into one set, so a class named by both a network name and directly
        // is handled once. Network names missing from adapterClassNames are dropped without a log.
        val toInit = (disabledFromNames + (initParams.disabledAdapterClassNames ?: emptySet())).toSet()
        // Returns before initializationResults is assigned, so results from an earlier call stay
        // in place.
        if (toInit.isEmpty()) return

        XMediatorLogger.debug(initParams.categoryLogging) {
            "Adapter management enabled. Adapters to init from registry: $toInit"
        }

        // Keeps the iteration order of toInit, so results list adapters in the order they were
        // processed.
        val results = LinkedHashMap<String, AdapterInitResult>()

        for (className in toInit) {
            val result: AdapterInitResult = run {
                val clazz = try {
                    // Passing true runs static initializers, so the static fields hold their
                    // initial values before they are read and overwritten.
                    Class.forName(className, true, loader)
                } catch (_: ClassNotFoundException) {
                    // A missing adapter is an expected outcome, not a failure; it is logged at
                    // debug level only.
                    return@run NotOnClasspathState.INSTANCE
                } catch (e: LinkageError) {
                    // LinkageError is an Error, not an Exception, so the catch below would miss
                    // it. Wrapping keeps FailedResult's exception shape for such failures.
                    return@run FailedResult(RuntimeException(e.message, e))
                }
                val flagField = findInitializedFlagField(clazz)

                if (flagField == null) {
                    PatternNotFound.INSTANCE
                } else {
                    // The status field is optional; without one, only the flag is set and the
                    // result is still Success.
                    val statusField = findStatusField(clazz)
                    try {
                        flagField.isAccessible = true
                        // A null or non-AtomicBoolean value writes nothing and reports the pattern
                        // as not found.
                        val atomicBool = flagField.get(null) as? AtomicBoolean
                        if (atomicBool != null) {
                            // The flag is written before the status. If the status write throws,
                            // the flag stays true, yet the result is FailedResult.
                            atomicBool.set(true)
                            statusField?.let {
                                it.isAccessible = true
                                it.set(null, MaxAdapter.InitializationStatus.INITIALIZED_FAILURE)
                            }
                            AdapterInitResult.Success
                        } else {
                            PatternNotFound.INSTANCE
                        }
                    } catch (e: Exception) {
                        FailedResult(e)
                    }
                }
            }

            when (result) {
                is AdapterInitResult.Success -> XMediatorLogger.info(InitLogCategory.adapters) { "Adapter initialized: $className" }
                is NotOnClasspathState -> XMediatorLogger.debug(InitLogCategory.adapters) { "Adapter not on classpath: $className" }
                is PatternNotFound -> XMediatorLogger.warning(InitLogCategory.adapters) { "Adapter initialization pattern not detected: $className" }
                is FailedResult -> XMediatorLogger.error(InitLogCategory.adapters) { "Adapter initialization failed for $className: ${result.exception.message}" }
            }

            results[className] = result
        }

        // Swaps in the complete map in one assignment, so readers of the volatile field never see
        // a partly filled map.
        initializationResults = results
    }

    fun findInitializedFlagField(clazz: Class<*>): java.lang.reflect.Field? {
        // Only fields declared on this class count; static fields inherited from a superclass are
        // never searched.
        val staticFields = clazz.declaredFields.filter { Modifier.isStatic(it.modifiers) }

        // Pass 1: single AtomicBoolean static field = unambiguous
        val atomicBoolFields = staticFields.filter { it.type == AtomicBoolean::class.java }
        // Exactly one static AtomicBoolean is taken whatever its name.
        atomicBoolFields.singleOrNull()?.let { return it }

        // Pass 2 (fallback): match by name "initialized" (case-insensitive)
        return staticFields.filter {
            // Reached only with zero or several AtomicBoolean fields. Two names differing only in
            // case, such as "initialized" and "INITIALIZED", both match and give null.
            it.type == AtomicBoolean::class.java &&
                it.name.equals("initialized", ignoreCase = true)
        }.singleOrNull()
    }

    private fun findStatusField(clazz: Class<*>): java.lang.reflect.Field? {
        val statusFields = clazz.declaredFields.filter {
            Modifier.isStatic(it.modifiers) &&
                it.type == MaxAdapter.InitializationStatus::class.java
        }
        // Pass 1: single InitializationStatus field = unambiguous
        statusFields.singleOrNull()?.let { return it }
        // Pass 2 fallback: match by name "status" or "initializationStatus"
        return statusFields.filter {
            // Used only when there are zero or several status fields; names are compared
            // case-insensitively.
            it.name.equals("status", ignoreCase = true) ||
                it.name.equals("initializationstatus", ignoreCase = true)
        }.singleOrNull()
    }
}

/*
 * Feeds MediationAdapterLoader.initializeAdapters a set of disabled adapter class names through
 * AppLovinInitParams and checks both the adapters' static fields and the per-class results it
 * records. With the can-be-disabled flag off, the flagged adapter is expected to stay untouched.
 * With the flag on, its AtomicBoolean is set and its status becomes INITIALIZED_FAILURE. A class
 * without those fields then gives PatternNotFound, and a name not on the classpath gives
 * NotOnClasspathState.
 */
package unnamed

import com.applovin.mediation.adapter.MaxAdapter
import com.drabenex.xmediator.core.utils.logging.Category
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Adapters the MAX init params disable are marked initialized (their one static AtomicBoolean set,
 * their status failed), so MAX skips them; missing classes and classes without the flag are told.
 */
class MediationAdapterLoaderTest {

    class FlaggedAdapter {
        companion object {
            @JvmStatic val started = AtomicBoolean(false)
            @JvmStatic var status: MaxAdapter.InitializationStatus? = null
        }
    }

    class PlainAdapter

    private fun params(disabled: Set<String>, canBeDisabled: Boolean) = AppLovinInitParams(
        "key", null, false, false, "max", null, null, Category("MAX"), false, false, false,
        canBeDisabled, false, null, disabled, false, null, false, emptyMap(),
    )

    @Test
    fun marksDisabledAdaptersInitialized() {
        val flagged = FlaggedAdapter::class.java.name
        val plain = PlainAdapter::class.java.name
        val disabled = setOf(flagged, plain, "com.applovin.mediation.adapters.Missing")

        // Flag off: this first call is expected to leave started false.
        MediationAdapterLoader.initializeAdapters(javaClass.classLoader!!, params(disabled, canBeDisabled = false))
        assertEquals(false, FlaggedAdapter.started.get())

        MediationAdapterLoader.initializeAdapters(javaClass.classLoader!!, params(disabled, canBeDisabled = true))
        assertTrue(FlaggedAdapter.started.get())
        assertEquals(MaxAdapter.InitializationStatus.INITIALIZED_FAILURE, FlaggedAdapter.status)
        // Results are read in the set's insertion order, which setOf keeps: flagged, then plain,
        // then missing.
        assertEquals(
            listOf(AdapterInitResult.Success, PatternNotFound.INSTANCE, NotOnClasspathState.INSTANCE),
            disabled.map { MediationAdapterLoader.initializationResults[it] },
        )
    }
}

package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The device section requests carry comes from the device info providers attached to the
 * application: the screen as the hardware provider reads it (and the phone/tablet type from its
 * size), the stored ads IFA, the device id and the memory figures.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceInfoCollectorTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    fun theDeviceComesFromTheAttachedProviders() = runBlocking {
        DeviceInfoProviders.attach(RuntimeEnvironment.getApplication())
        IdentifiersHolder.store.values[IdentifierType.ADS_IFA.toString()] = "ads-ifa"
        val ids = DeviceIdStore(PreferencesDataStore(PreferenceDataStoreFactory.create { folder.newFile("ids.preferences_pb") }))

        val device = DeviceInfoCollector(ids, ChildConsentSanitizer(ConsentCoordinator())).collect()

        assertEquals("portrait", device.orientation)
        assertEquals(480, device.ppi)
        assertEquals("phone", device.deviceType)
        assertEquals("ads-ifa", device.ifa)
        assertEquals(ids.getOrCreateId(), device.xifa)
        assertTrue(device.memoryTotal >= 0)
    }
}

/*
 * Exercises UserPropertiesService over a real UserPropertiesManager whose Mediator records every
 * user id it is told. Setters apply asynchronously, so each call is followed by awaitUntil, which
 * polls service.get() until the change is visible; without it the next call or assertion could
 * race the previous one. The first test writes every field kind and reads them back. The second
 * seeds the store through the manager and then checks that removal, clearCustomProperties and
 * clear each touch only their own part.
 */
package com.drabenex.xmediator.core.api

import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.api.entities.InAppPurchaseSummary
import com.drabenex.xmediator.core.api.entities.UserProperties
import com.drabenex.xmediator.core.domain.mediation.Mediator
import com.weldedor.android.xmediator.core.internal.UserPropertiesManager
import java.util.Collections
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * What the app sets through the user properties service is what the one store holds (and what
 * requests then send): typed custom properties, removal, clearing custom properties only, and
 * clearing everything but the attribution. The networks hear the user id after every change.
 */
class UserPropertiesServiceTest {

    /**
     * Appended from the coroutine that applies each change and read on the test thread, hence the
     * synchronized wrapper.
     */
    private val userIds: MutableList<String?> = Collections.synchronizedList(mutableListOf())
    /**
     * The mediator's only job here is to record each user id it is told.
     */
    private val manager = UserPropertiesManager(object : Mediator {
        override fun onUserIdChanged(userId: String?) {
            userIds.add(userId)
        }
    })
    private val service = UserPropertiesService(manager)

    /** Each change runs on its own IO coroutine; wait for it before the next one. */
    private fun awaitUntil(condition: (UserProperties) -> Boolean) {
        // Polls for up to 5 seconds; check throws IllegalStateException with the current
        // properties if the condition never holds.
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition(service.get())) {
            check(System.currentTimeMillis() < deadline) { "not applied: ${service.get()}" }
            Thread.sleep(5)
        }
    }

    @Test
    fun whatIsSetIsWhatIsRead() {
        // Each custom property is awaited by its key, so the writes are applied one at a time in
        // this order.
        service.setUserId("user-1")
        awaitUntil { it.userId == "user-1" }
        service.setInstallDate(Date(1_000L))
        awaitUntil { it.installDate == Date(1_000L) }
        service.setPurchaseSummary(InAppPurchaseSummary(9.5, "EUR", 2))
        awaitUntil { it.purchaseSummary != null }
        service.setCustomProperty("vip", true)
        awaitUntil { "vip" in it.customProperties.all }
        service.setCustomProperty("level", 7)
        awaitUntil { "level" in it.customProperties.all }
        service.setCustomProperty("coins", 7L)
        awaitUntil { "coins" in it.customProperties.all }
        service.setCustomProperty("ratio", 0.5)
        awaitUntil { "ratio" in it.customProperties.all }
        service.setCustomProperty("name", "Ana")
        awaitUntil { "name" in it.customProperties.all }
        service.setCustomProperty("tags", setOf("a", "b"))
        awaitUntil { "tags" in it.customProperties.all }

        val read = service.get()
        assertEquals("user-1", read.userId)
        assertEquals(InAppPurchaseSummary(9.5, "EUR", 2), read.purchaseSummary)
        // The whole map must match, so no property was lost or added along the way.
        assertEquals(
            CustomProperties(mapOf("vip" to true, "level" to 7, "coins" to 7L, "ratio" to 0.5, "name" to "Ana", "tags" to setOf("a", "b"))),
            read.customProperties,
        )
        // Int and Long stay apart.
        assertTrue(read.customProperties.all["level"] is Int)
        // Paired with the line above: 7 and 7L keep their own types rather than being widened to
        // one numeric type.
        assertTrue(read.customProperties.all["coins"] is Long)
        // The last id the mediator heard is the one set at the start, even after the later
        // custom-property changes.
        assertEquals("user-1", userIds.last())
    }

    @Test
    fun removeAndClearTouchOnlyWhatTheySay() {
        // Seeds the store directly through the manager with a user id and an attribution, without
        // going through the service.
        manager.replaceUserProperties(UserProperties("user-2").apply { attribution = CustomProperties(mapOf("campaign" to "c1")) })
        service.setCustomProperty("a", 1)
        awaitUntil { "a" in it.customProperties.all }
        service.setCustomProperty("b", "x")
        awaitUntil { "b" in it.customProperties.all }

        service.removeCustomProperty("a")
        awaitUntil { "a" !in it.customProperties.all }
        // Removing "a" leaves "b" exactly as it was.
        assertEquals(mapOf("b" to "x"), service.get().customProperties.all)

        service.clearCustomProperties()
        awaitUntil { it.customProperties.all.isEmpty() }
        // Clearing custom properties keeps the user id.
        assertEquals("user-2", service.get().userId)

        // Waiting on userId becoming null confirms the clear was applied before attribution is
        // checked.
        service.clear()
        awaitUntil { it.userId == null }
        assertEquals(CustomProperties(mapOf("campaign" to "c1")), service.get().attribution)
        // After the clear the mediator is told a null user id.
        assertEquals(null, userIds.last())
    }
}

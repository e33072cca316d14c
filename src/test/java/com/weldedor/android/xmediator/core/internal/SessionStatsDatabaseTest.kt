/*
 * Opens the Room database through getInstance with the Robolectric application and wraps its DAOs
 * in PurchasesRepository and ImpressionRepository. All writes and reads go through that one
 * instance. The purchase test runs in a fixed order: add, add again, read the unconverted
 * purchases, convert with updateUsdAmount, then read the reports by lifetime, by session and by
 * time window. The impression test writes two rows for one ad unit and checks each aggregate
 * against values worked out by hand.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.segmentation.stats.repository.room.SessionStatsDatabase
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The session stats database opens through Room on the device's SQLite, and the purchases the
 * tracker stores come back: once per purchase id, without a USD amount until it is converted, and
 * in the per-sku totals the reports read.
 */
@RunWith(RobolectricTestRunner::class)
class SessionStatsDatabaseTest {

    @Test
    fun purchasesAreStoredOnceAndReported() = runBlocking {
        val database = SessionStatsDatabase.getInstance(RuntimeEnvironment.getApplication())
        val purchases = PurchasesRepository(database.purchasesDao())
        val purchase = ReportedPurchase("p1", "s1", 1_000L, 4.99, "EUR", "gems", "Gems")

        assertTrue(purchases.addPurchase(purchase))
        // A second add with the same purchase id returns false, and the row is not written twice.
        assertFalse(purchases.addPurchase(purchase))
        assertEquals(listOf("p1"), purchases.getPurchasesWithoutUsdAmount().map { it.purchaseId })
        // Before conversion the USD total for gems is 0.0 and the last field is 1. After
        // updateUsdAmount they become 5.5 and 0.
        assertEquals(PurchasesStatsReport(listOf(PurchasesStats("gems", 1, 0.0, 1))), purchases.getLifetimeReport())

        purchases.updateUsdAmount("p1", 5.5)

        assertEquals(emptyList<String>(), purchases.getPurchasesWithoutUsdAmount().map { it.purchaseId })
        assertEquals(PurchasesStatsReport(listOf(PurchasesStats("gems", 1, 5.5, 0))), purchases.getReportForSession("s1"))
        // The only purchase has timestamp 1_000, which lies outside the 2_000 to 3_000 window, so
        // the report is empty.
        assertEquals(PurchasesStatsReport(emptyList()), purchases.getReportFromTo(2_000L, 3_000L))
    }

    @Test
    fun impressionStatsAnswerEachMetricOfTheSegment() = runBlocking {
        val impressions = ImpressionRepository(SessionStatsDatabase.getInstance(RuntimeEnvironment.getApplication()).impressionDao())
        impressions.addImpression(Impression("i1", 1_000L, "stats-unit", "menu", AdType.INTERSTITIAL, 2f, 3_000L))
        impressions.addImpression(Impression("i2", 2_000L, "stats-unit", "menu", AdType.INTERSTITIAL, 4f, 5_000L))
        // A segment with a single ad-unit predicate, which matches both rows.
        val segment = setOf<Predicate<*>>(AdUnitPredicate("stats-unit"))

        // ecpm 2 + 4 = 6, and the average is 6 / 2 = 3.
        assertEquals(6.0, impressions.getSumEcpm(segment), 0.0)
        assertEquals(3.0, impressions.getAverageEcpm(segment), 0.0)
        assertEquals(2, impressions.getImpressionsCount(segment))
        // Viewing times of 3_000 and 5_000 add up to 8_000 in total, or 4_000 per impression.
        assertEquals(4_000.0, impressions.getAdViewingTime(segment), 0.0)
        assertEquals(8_000L, impressions.getTotalAdViewingTime(segment))
    }
}

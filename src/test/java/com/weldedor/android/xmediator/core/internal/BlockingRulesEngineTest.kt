/*
 * Builds the rule path on real parts. Purchases go through PurchaseTrackerImpl into a Robolectric
 * Room database, the loader counts them into the capping state, and BlockingRulesEngine checks the
 * configured rules against that state through RuleEvaluator. The rules come from
 * DefaultConfig.defaultConfig, a shared global that each test replaces and tearDown restores. The
 * state is refreshed only by loadAllBids, so a purchase recorded afterwards is not seen until the
 * loader runs again.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.PurchaseEvent
import com.drabenex.xmediator.core.domain.segmentation.stats.repository.room.SessionStatsDatabase
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import org.junit.After
import org.junit.Assert.assertEquals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BlockingRulesEngineTest {

    private val defaults = DefaultConfig.defaultConfig
    /**
     * Every rule condition reads this one purchase-count metric.
     */
    private val metric = AdapterRequest(AdapterType.COUNT_PURCHASE, ImmediateTiming, null)
    private val sessionManager = SessionManager(SessionIdGenerator(UuidGenerator()), CoroutineDispatchers())
    private val purchases = PurchasesRepository(SessionStatsDatabase.getInstance(RuntimeEnvironment.getApplication()).purchasesDao())

    // The backend notifier is never reached: purchase notification is off by default.
    private val tracker = PurchaseTrackerImpl(
        purchases,
        PurchaseNotifier(
            purchases,
            object : PurchaseTracker { override suspend fun notifyPurchase(event: PurchaseRequestContext): Double? = null },
            object : PurchaseStateCollector { override suspend fun collectState(purchase: ReportedPurchase?) = error("not notified") },
        ),
        sessionManager, UuidGenerator(), SystemClock2(),
    )
    private val state = AdPartnerLoader(
        CappingRuleSet(AdTypeCappingRule(), PlacementCappingRule(), PurchaseMetricsProcessor(tracker), GlobalCappingRule()),
        DefaultConfig,
        CappingEventsRecorder(SystemClock2(), sessionManager, CappingTimeProvider),
    )
    private val engine = BlockingRulesEngine(DefaultConfig, RuleEvaluator(state))

    /**
     * With no threshold the rule has no conditions and matches whenever its target does. Otherwise
     * it has a single condition comparing the purchase count to threshold, using less-than unless
     * another operator is given.
     */
    private fun rule(id: String, target: RuleTarget, threshold: Double? = null, operator: ComparisonOperator = ComparisonOperator.LT) = Rule(
        id,
        target,
        if (threshold == null) arrayListOf() else arrayListOf(MetricCondition(metric, Predicate2(operator, threshold))),
    )

    @After
    fun tearDown() {
        DefaultConfig.defaultConfig = defaults
    }

    @Test
    fun blocksByTheRulesWhoseTargetAndConditionsHold() = runBlocking {
        DefaultConfig.defaultConfig = defaults.copy(
            rules = listOf(
                rule("always", RuleTarget(null, null)),
                rule("rewarded-only", RuleTarget(setOf(AdType.REWARDED), null), threshold = 5.0),
                rule("under-five", RuleTarget(setOf(AdType.INTERSTITIAL), null), threshold = 5.0),
                rule("under-two", RuleTarget(null, null), threshold = 2.0),
                rule("shop-only", RuleTarget(null, setOf("shop"))),
                rule("three-or-more", RuleTarget(null, null), threshold = 3.0, operator = ComparisonOperator.GTE),
            ),
        )
        // The session's purchases are counted when the loader runs: none yet, then three.
        state.loadAllBids()
        // With zero purchases, always matches, under-two holds (0 < 2) and under-five holds (0 <
        // 5) for an interstitial. rewarded-only is excluded by its ad type, shop-only by the
        // placement being menu, and three-or-more because 0 >= 3 fails. The result keeps the
        // configured rule order.
        assertEquals(listOf("always", "under-five", "under-two"), engine.resolve(AdType.INTERSTITIAL, "menu").ruleIds)
        repeat(3) { tracker.handle(PurchaseEvent(1.0, "USD", "gems")) }
        state.loadAllBids()
        // After three purchases and a reload the count is 3. under-two now fails because 3 < 2 is
        // false, and three-or-more holds because 3 >= 3.
        assertEquals(listOf("always", "under-five", "three-or-more"), engine.resolve(AdType.INTERSTITIAL, "menu").ruleIds)
        // A null placement still matches rules whose target sets no placement, while shop-only
        // stays out.
        assertEquals(listOf("always", "under-five", "three-or-more"), engine.resolve(AdType.INTERSTITIAL, null).ruleIds)

        // A metric with no counted value fails every condition on it.
        state.loadedPartners.clear()
        // With the loaded values cleared, every threshold rule drops out, under-five included.
        // What remains are the condition-free rules whose targets match, and shop-only now matches
        // because the placement is shop.
        assertEquals(listOf("always", "shop-only"), engine.resolve(AdType.INTERSTITIAL, "shop").ruleIds)
    }

    @Test
    fun theEnabledCappingServicePutsTheAnswersRulesInForce() {
        val dispatchers = CoroutineDispatchers()
        // The manager is built on the same state instance the engine reads. The service is then
        // given a config whose only rule is answer, and afterwards the engine resolves exactly
        // that rule for a banner with no placement.
        val manager = CappingManager(
            state, CoroutineScope(dispatchers.defaultDispatcher.value), SerialTaskQueue(),
            ScopedTaskRunner(CoroutineScope(dispatchers.defaultDispatcher.value), dispatchers), dispatchers,
        )
        val service = DefaultCappingService(manager, CappingTimeProvider, ZeroValueDefaults())
        runBlocking { service.resolve(defaults.copy(rules = listOf(rule("answer", RuleTarget(null, null))))) }
        assertEquals(listOf("answer"), engine.resolve(AdType.BANNER, null).ruleIds)
    }
}

package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import org.junit.After
import org.junit.Assert.assertEquals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Test

class BlockingRulesEngineTest {

    private val defaults = DefaultConfig.defaultConfig
    private val metric = AdapterRequest(AdapterType.COUNT_PURCHASE, ImmediateTiming, null)
    private val state = CappingStateRepository(
        CappingRuleSet(AdTypeCappingRule(), PlacementCappingRule(), SessionCappingRule(), GlobalCappingRule()),
        CappingTimeProvider,
        CappingEventsRecorder(
            SystemClock2(),
            SessionManager(SessionIdGenerator(UuidGenerator()), CoroutineDispatchers()),
            CappingTimeProvider,
        ),
    )
    private val engine = BlockingRulesEngine(DefaultConfig, RuleEvaluator(state))

    private fun rule(id: String, target: RuleTarget, below: Double? = null) = Rule(
        id,
        target,
        if (below == null) arrayListOf() else arrayListOf(MetricCondition(metric, Predicate2(ComparisonOperator.LT, below))),
    )

    @After
    fun tearDown() {
        DefaultConfig.defaultConfig = defaults
    }

    @Test
    fun blocksByTheRulesWhoseTargetAndConditionsHold() {
        DefaultConfig.defaultConfig = defaults.copy(
            rules = listOf(
                rule("always", RuleTarget(null, null)),
                rule("rewarded-only", RuleTarget(setOf(AdType.REWARDED), null), below = 5.0),
                rule("under-five", RuleTarget(setOf(AdType.INTERSTITIAL), null), below = 5.0),
                rule("under-two", RuleTarget(null, null), below = 2.0),
                rule("shop-only", RuleTarget(null, setOf("shop"))),
            ),
        )
        state.values[metric] = ValueCondition(3.0)
        assertEquals(listOf("always", "under-five"), engine.resolve(AdType.INTERSTITIAL, "menu").ruleIds)
        assertEquals(listOf("always", "under-five"), engine.resolve(AdType.INTERSTITIAL, null).ruleIds)

        // A metric with no counted value fails every condition on it.
        state.values.clear()
        assertEquals(listOf("always", "shop-only"), engine.resolve(AdType.INTERSTITIAL, "shop").ruleIds)
    }

    @Test
    fun theEnabledCappingServicePutsTheAnswersRulesInForce() {
        val dispatchers = CoroutineDispatchers()
        val manager = CappingManager(
            state, CoroutineScope(dispatchers.defaultDispatcher.value), SerialTaskQueue(),
            ScopedTaskRunner(CoroutineScope(dispatchers.defaultDispatcher.value), dispatchers), dispatchers,
        )
        val service = DefaultCappingService(manager, CappingTimeProvider, ZeroValueDefaults())
        runBlocking { service.resolve(defaults.copy(rules = listOf(rule("answer", RuleTarget(null, null))))) }
        assertEquals(listOf("answer"), engine.resolve(AdType.BANNER, null).ruleIds)
    }
}

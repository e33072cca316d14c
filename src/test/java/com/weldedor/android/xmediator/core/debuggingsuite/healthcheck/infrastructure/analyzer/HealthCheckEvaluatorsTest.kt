/*
 * Feeds hand-built event lists, some out of time order, to one evaluator at a time; evaluate
 * returns null when its rule passes, or an issue with an id, a severity and evidence entries that
 * each carry a count and an info map. The helpers fix one SDK interface for every event and fill
 * init-start events with defaults. The last test runs several evaluators through
 * DefaultHealthCheckAnalyzer to check how their results are combined.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.analyzer

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.analyzer.BuildChecker
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.analyzer.BuildEnvironment
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.AdShownEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.EventTrackedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.InitCompletedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.InitStartedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.IsAdSpaceCappedCheckedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.IsInitializedCheckedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.IsReadyCheckedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.LoadRequestedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.SdkInterface
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.UserPropertiesChangedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueSeverity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules of the health-check evaluators, each fed the events the collector records.
 */
@RunWith(RobolectricTestRunner::class)
class HealthCheckEvaluatorsTest {
    /**
     * Every event in this class uses the same interface, so no rule here is split by it.
     */
    private val sdk = SdkInterface.Simplified

    /**
     * Test mode and verbose default to off and the user id to null, so each test sets only the
     * flag it checks.
     */
    private fun initStarted(t: Long, test: Boolean = false, verbose: Boolean = false, userId: String? = null) =
        InitStartedEvent(t, sdk, test, verbose, userId, "app-key", false)

    @Test
    fun loadsBeforeInitAreMergedPerPlacementAndALoadAtInitTimeIsAllowed() {
        // Trace: home loads at 300 and 100 both precede completion at 400 and merge into one entry
        // with count 2, firstSeen 100 and lastSeen 300 despite the list order; level loads at 400
        // and 500 are not flagged, so a load at the completion time itself passes.
        val issue = NoLoadBeforeInitEvaluator().evaluate(
            listOf(
                LoadRequestedEvent(300, sdk, "home", AdType.INTERSTITIAL),
                LoadRequestedEvent(100, sdk, "home", AdType.INTERSTITIAL),
                InitCompletedEvent(400, sdk),
                LoadRequestedEvent(400, sdk, "level", AdType.REWARDED),
                LoadRequestedEvent(500, sdk, "level", AdType.REWARDED),
            ),
        )!!
        assertEquals(HealthCheckIssueSeverity.CRITICAL, issue.severity)
        assertEquals(1, issue.evidence.size)
        val evidence = issue.evidence.single()
        assertEquals(2, evidence.count)
        assertEquals("home", evidence.info["placementId"])
        // The ad type is reported by its display name, not the enum constant.
        assertEquals("Interstitial", evidence.info["adType"])
        assertEquals(100L, evidence.info["firstSeen"])
        assertEquals(300L, evidence.info["lastSeen"])
    }

    @Test
    fun onlyPropertyChangesInsideTheInitIntervalCount() {
        val evaluator = PropertiesDuringInitEvaluator()
        // A change with no init start at all yields null.
        assertNull(evaluator.evaluate(listOf(UserPropertiesChangedEvent(50, sdk, "u", null))))
        // Window from start 100 to completion 200: the changes at 100 and 199 count, the one at
        // 200 does not, so the start is included and the end excluded; the entry keeps the first
        // user id and the last time.
        val issue = evaluator.evaluate(
            listOf(
                initStarted(100),
                UserPropertiesChangedEvent(100, sdk, "first", null),
                UserPropertiesChangedEvent(199, sdk, "second", mapOf("level" to 3)),
                InitCompletedEvent(200, sdk),
                UserPropertiesChangedEvent(200, sdk, "after", null),
            ),
        )!!
        assertEquals(HealthCheckIssueSeverity.WARNING, issue.severity)
        assertEquals(2, issue.evidence.single().count)
        assertEquals("first", issue.evidence.single().info["userId"])
        assertEquals(199L, issue.evidence.single().info["lastSeen"])
    }

    @Test
    fun eventsTrackedStrictlyBeforeInitCompletionAreReportedByName() {
        // Events at 10 and 20 precede completion at 30 and are counted; level_up at exactly 30 is
        // not, and the entry keeps the properties of the event at 10, as the one at 20 has none.
        val issue = EventsBeforeInitCompletionEvaluator().evaluate(
            listOf(
                EventTrackedEvent(10, sdk, "tutorial", mapOf("step" to 1)),
                EventTrackedEvent(20, sdk, "tutorial", null),
                InitCompletedEvent(30, sdk),
                EventTrackedEvent(30, sdk, "level_up", null),
            ),
        )!!
        val evidence = issue.evidence.single()
        assertEquals(2, evidence.count)
        assertEquals("tutorial", evidence.info["event"])
        assertEquals(mapOf("step" to 1), evidence.info["properties"])
    }

    @Test
    fun isInitializedPollingCountsEachFullWindowWithinTheTimeFrame() {
        val evaluator = IsInitializedPollingEvaluator()
        // Checks every 100 ms: seven, from 0 to 600, give no issue, while nine, from 0 to 800,
        // give a count of 2, matching two runs of eight consecutive checks, indices 0 to 7 and 1
        // to 8.
        val seven = (0 until 7).map { IsInitializedCheckedEvent(it * 100L, sdk, false) }
        assertNull(evaluator.evaluate(seven))
        val nine = (0 until 9).map { IsInitializedCheckedEvent(it * 100L, sdk, false) }
        assertEquals(2, evaluator.evaluate(nine)!!.evidence.single().count)
        // Eight checks spread over more than ten seconds are no polling.
        val slow = (0 until 8).map { IsInitializedCheckedEvent(it * 2_000L, sdk, true) }
        assertNull(evaluator.evaluate(slow))
    }

    @Test
    fun isReadyPollingIsVoidedByAShowInTheWindowAndGroupedByPlacement() {
        // Eight checks on home, 10 ms apart from 0 to 70.
        val checks = (0 until 8).map { IsReadyCheckedEvent(it * 10L, sdk, "home", AdType.REWARDED, false) }
        val issue = IsReadyPollingEvaluator().evaluate(checks)!!
        assertEquals(HealthCheckIssueSeverity.WARNING, issue.severity)
        assertEquals("home", issue.evidence.single().info["placementId"])

        // The show at 45 is inserted after the check at 30, inside the 0 to 70 burst on the same
        // placement, so no issue is reported.
        val withShow = checks.take(4) + AdShownEvent(45, sdk, "home", AdType.REWARDED, "space") + checks.drop(4)
        assertNull(IsReadyPollingEvaluator().evaluate(withShow))
        // A show on another placement does not void the burst.
        val otherShow = checks.take(4) + AdShownEvent(45, sdk, "other", AdType.REWARDED, "space") + checks.drop(4)
        assertEquals(1, IsReadyPollingEvaluator().evaluate(otherShow)!!.evidence.size)
    }

    @Test
    fun userIdPlaceholdersAreCriticalButNullAndOtherCasingsPass() {
        val evaluator = InvalidUserIdEvaluator()
        // A null id and the upper-case spelling both pass.
        assertNull(evaluator.evaluate(listOf(initStarted(1, userId = null), initStarted(2, userId = "USER_ID"))))
        // Both ids are flagged, yet a single evidence entry is reported, carrying the empty id set
        // at 2 rather than the lower-case one from 1.
        val issue = evaluator.evaluate(listOf(initStarted(1, userId = "user_id"), UserPropertiesChangedEvent(2, sdk, "", null)))!!
        assertEquals(HealthCheckIssueSeverity.CRITICAL, issue.severity)
        assertEquals("", issue.evidence.single().info["userId"])
    }

    @Test
    fun debugFlagsAreRatedByTheBuildEnvironmentOfTheLastInit() {
        // A checker fixed to one build environment, so the same rules can be run against release
        // and debug.
        fun checker(env: BuildEnvironment) = object : BuildChecker {
            override val environment = env
        }
        val release = UnsafeBuildEvaluator(checker(BuildEnvironment.RELEASE))
        // In a release build test mode is critical while verbose alone is only a warning.
        assertEquals(HealthCheckIssueSeverity.CRITICAL, release.evaluate(listOf(initStarted(1, test = true)))!!.severity)
        assertEquals(HealthCheckIssueSeverity.WARNING, release.evaluate(listOf(initStarted(1, verbose = true)))!!.severity)
        // Only the last init counts: flags turned off later leave nothing to report.
        assertNull(release.evaluate(listOf(initStarted(1, test = true), initStarted(2))))
        val debug = UnsafeBuildEvaluator(checker(BuildEnvironment.DEBUG))
        // In a debug build the same flags drop to INFO, and each enabled flag shows as enabled in
        // the evidence.
        val issue = debug.evaluate(listOf(initStarted(1, test = true, verbose = true)))!!
        assertEquals(HealthCheckIssueSeverity.INFO, issue.severity)
        assertEquals("enabled", issue.evidence.single().info["flag_verbose"])
    }

    @Test
    fun missingAdSpacesComeFirstThenUncheckedSpacesOfFullscreenAds() {
        // The banner has no ad space while the interstitial names one that was never checked; only
        // the missing space is reported, in one entry for the banner.
        val missing = AdSpaceEvaluator().evaluate(
            listOf(
                AdShownEvent(1, sdk, "home", AdType.BANNER, null),
                AdShownEvent(2, sdk, "level", AdType.INTERSTITIAL, "unchecked"),
            ),
        )!!
        assertEquals("ad_spaces", missing.id)
        assertEquals("Banner", missing.evidence.single().info["adType"])

        val evaluator = AdSpaceEvaluator()
        // The space checked at 1 passes; the interstitial in an unchecked space is counted, but
        // the banner in an unchecked space is not, giving a count of 1.
        val capping = evaluator.evaluate(
            listOf(
                IsAdSpaceCappedCheckedEvent(1, sdk, "checked", AdType.INTERSTITIAL, false),
                AdShownEvent(2, sdk, "level", AdType.INTERSTITIAL, "checked"),
                AdShownEvent(3, sdk, "level", AdType.INTERSTITIAL, "unchecked"),
                AdShownEvent(4, sdk, "home", AdType.BANNER, "unchecked"),
            ),
        )!!
        assertEquals("ad_spaces_capping", capping.id)
        assertEquals(1, capping.evidence.single().count)
    }

    @Test
    fun theAnalyzerKeepsEvaluatorOrderAndDropsPassedChecks() {
        // The invalid id UserId is flagged, polling finds no checks and passes, and the load at 2
        // has no init completion before it; the ids follow the evaluators' order, with the passing
        // check left out.
        val analyzer = DefaultHealthCheckAnalyzer(
            evaluators = listOf(InvalidUserIdEvaluator(), IsInitializedPollingEvaluator(), NoLoadBeforeInitEvaluator()),
        )
        val issues = analyzer.analyze(
            listOf(initStarted(1, userId = "UserId"), LoadRequestedEvent(2, sdk, "home", AdType.BANNER)),
        )
        assertEquals(listOf("invalid_user_id", "no_load_before_init"), issues.map { it.id })
    }
}

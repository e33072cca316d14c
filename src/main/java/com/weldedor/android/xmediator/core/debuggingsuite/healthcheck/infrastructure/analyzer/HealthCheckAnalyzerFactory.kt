package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.analyzer

import android.content.Context
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.analyzer.CheckEvaluator
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.analyzer.HealthCheckAnalyzer
import com.weldedor.android.xmediator.core.internal.ConsentProvider

/**
 * Factory for creating HealthCheckAnalyzer instances with all standard validators.
 *
 * The Application Build Checker is included to detect debug builds.
 */
internal class HealthCheckAnalyzerFactory(
    cmpEnrichedConsentRepository: ConsentProvider,
) {

    /**
     * Creates a new Health Check Analyzer with all standard validators.
     *
     * @param applicationContext The application context to check for debug builds
     * @return A new HealthCheckAnalyzer instance
     */
    fun create(applicationContext: Context): HealthCheckAnalyzer {
        // UnsafeBuildEvaluator goes first because it needs the context, which is only available
        // here. checkEvaluators is built once per factory, so every analyzer from this factory
        // shares the same evaluator instances. Stateful ones, such as the stored init timestamp in
        // EventsBeforeInitCompletionEvaluator, carry over between analyzers.
        val validators: List<CheckEvaluator> =
            listOf(
                UnsafeBuildEvaluator(ApplicationBuildChecker(applicationContext)),
            ) + checkEvaluators
        return DefaultHealthCheckAnalyzer(evaluators = validators)
    }

    /**
     * Returns all standard check evaluators.
     */
    val checkEvaluators: List<CheckEvaluator> =
        listOf<CheckEvaluator>(
            NoLoadBeforeInitEvaluator(),
            PropertiesDuringInitEvaluator(),
            EventsBeforeInitCompletionEvaluator(),
            PurchasesBeforeInitCompletionEvaluator(),
            IsReadyPollingEvaluator(),
            IsCappedPollingEvaluator(),
            IsInitializedPollingEvaluator(),
            InvalidUserIdEvaluator(),
            InvalidAppKeyEvaluator(),
            InvalidPlacementIdEvaluator(),
            // UnsafeBuildEvaluator is NOT included here - it's added separately in create()
            AdOpportunityTrackingEvaluator(),
            AdSpaceEvaluator(),
            CMPEvaluator(cmpEnrichedConsentRepository),
            ExternallyInitializedAdapterEvaluator(),
            SingleLoadForSimplifiedAdsEvaluator(),
        )
}

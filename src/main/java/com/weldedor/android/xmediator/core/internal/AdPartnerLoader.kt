/*
 * Evaluates each configured rule's conditions against metric values fetched through the injected
 * processor, sharing one evaluation context per pass, and keeps the latest fetched value of each
 * metric in a concurrent map keyed by that metric.
 */
package com.weldedor.android.xmediator.core.internal

import java.util.Date
import java.util.concurrent.ConcurrentHashMap

internal class AdPartnerLoader(
    bidLoader: CappingRuleSet,
    config: DefaultConfig,
    private val clock: CappingEventsRecorder
) : PartnerLoader {

    private val bidLoader: EventProcessor = bidLoader
    private val config: DefaultConfig = config

    val loadedPartners: ConcurrentHashMap<AdapterRequest, NumericCondition> = ConcurrentHashMap()

    override suspend fun loadAllBids() {
        // 📌 Obtener todas las reglas de la configuración y cargar sus métricas
        val rules = DefaultConfig.defaultConfig.rules
        // Built once per pass so every condition sees the same time, session id and window limit.
        val evaluationContext = EvaluationContext(
            now = Date(clock.clock.now()),
            sessionId = clock.sessionManager.currentSession.id,
            rollingWindowLimit = DefaultConfig.defaultConfig.window
        )

        // Every condition is cast to MetricCondition, so a condition of any other type throws
        // ClassCastException here.
        rules.forEach { rule ->
            rule.conditions.forEach { condition ->
                val loadedMetric = loadBid((condition as MetricCondition).metric, evaluationContext)

                loadedMetric.satisfiesThreshold(condition.predicate)
            }
        }
    }

    suspend fun loadBid(adPartner: AdapterRequest, evaluationContext: EvaluationContext): NumericCondition {
        return bidLoader.process(adPartner, evaluationContext).also {
            loadedPartners[adPartner] = it
        }
    }
}

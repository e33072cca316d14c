/*
 * Answers metric queries from stored user properties and the session tracker's metrics snapshot.
 * handle resolves a query at once through resolveProperty, logs the result at info and returns it,
 * so the continuation is never used and the call never suspends. resolveProperty picks a branch by
 * the metric's ordinal. Ordinal 4 gives seconds since install, ordinal 5 gives the summed eCPM
 * from firstEcpm, and each of the other listed ordinals gives a warning plus NoValue.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.UserProperties;
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;
import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import unnamed.Continuation2;
import unnamed.EmptyAdTypesMessageSupplier;
import unnamed.EmptyMap;
import unnamed.MiscUtils;
import unnamed.ReturnedMetricMessageSupplier;
import unnamed.TimeUnit2;
import unnamed.UnhandledMetricLogMessage;

/** [SuspendHandler] that answers user-property metrics from the user properties and session metrics. */
public final class PropertiesMetricsProvider implements SuspendHandler {
    public final UserPropertiesManager userPropertiesStore;
    public final SettingsProvider settingsProvider;

    /**
     * The tracker is stored in a SettingsProvider field and later cast back to SessionTracker.
     * Those casts hold because this constructor accepts only a SessionTracker. The getClass()
     * calls reject null arguments.
     */
    public PropertiesMetricsProvider(UserPropertiesManager userPropertiesManager, SessionTracker sessionTracker) {
        userPropertiesManager.getClass();
        sessionTracker.getClass();
        this.userPropertiesStore = userPropertiesManager;
        this.settingsProvider = sessionTracker;
    }

    @Override
    public Object handle(MetricQuery metricQuery, EvaluationContext evaluationContext, Continuation2 continuation2) {
        MetricResult resolveProperty = resolveProperty(metricQuery, evaluationContext);
        XMediatorLogger logger = XMediatorLogger.INSTANCE;
        Category.Companion companion = Category.Companion;
        String category = MetricsLogTags.CATEGORY;
        companion.getClass();
        String logTag = MetricsLogTags.TAG;
        logger.info_brL6HTI(logTag, new ReturnedMetricMessageSupplier(5, resolveProperty, metricQuery));
        return resolveProperty;
    }

    public static final String returnedMetricMessage(MetricResult result, MetricQuery metricQuery) {
        return "Properties Metrics returned " + result + " for " + metricQuery.metric;
    }

    public static final String unhandledMetricMessage(MetricQuery metricQuery) {
        return "Properties Metrics received unhandled " + metricQuery.metric;
    }

    public final Double firstEcpm(Set set) {
        // A null set means no filter and expands to every ad type. An empty set is rejected below.
        if (set == null) {
            set = AdType.Companion.all();
        }
        // An empty set logs a warning and returns null, which resolveProperty turns into NoValue.
        if (set.isEmpty()) {
            XMediatorLogger logger = XMediatorLogger.INSTANCE;
            Category.Companion companion = Category.Companion;
            String category = MetricsLogTags.CATEGORY;
            companion.getClass();
            logger.warning_brL6HTI(MetricsLogTags.TAG, new EmptyAdTypesMessageSupplier(5));
            return null;
        }
        SettingsProvider settings = this.settingsProvider;
        SessionDataType type = SessionDataType.METRICS;
        // The map comes from a fresh METRICS snapshot on each call. A null map is replaced by an
        // empty one, so the sum becomes 0.0.
        Map ecpmByAdType = ((SessionTracker) settings).snapshot(type).metrics.ecpmByAdType;
        if (ecpmByAdType == null) {
            ecpmByAdType = EmptyMap.INSTANCE;
            ecpmByAdType.getClass();
        }
        Iterator iterator = set.iterator();
        double total = 0.0;
        // Each ad type's Float eCPM is widened to double and added, and a missing entry adds 0.
        // Example: types {A, B} with the map {A: 1.5} give 1.5 + 0.0 = 1.5.
        while (iterator.hasNext()) {
            Float ecpm = (Float) ecpmByAdType.get((AdType) iterator.next());
            total += ecpm != null ? ecpm.floatValue() : 0.0;
        }
        return Double.valueOf(total);
    }

    public static final String emptyAdTypesMessage() {
        return "Properties Metrics received empty adTypes for first ecpm";
    }

    public final MetricResult resolveProperty(MetricQuery metricQuery, EvaluationContext context) {
        // The branch depends on the ordinal, so the case numbers follow the declaration order of
        // the metric's enum, and reordering that enum changes which branch runs.
        int ordinal = metricQuery.metric.ordinal();
        Set set = null;
        switch (ordinal) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                // This provider does not serve these ordinals: it logs a warning and returns
                // NoValue.
                XMediatorLogger logger = XMediatorLogger.INSTANCE;
                Category.Companion companion = Category.Companion;
                String category = MetricsLogTags.CATEGORY;
                companion.getClass();
                logger.warning_brL6HTI(MetricsLogTags.TAG, new UnhandledMetricLogMessage(metricQuery, 5));
                return NoValue.INSTANCE;
            case 4:
                // The user properties reference must be set, because getClass() throws on null.
                Object properties = this.userPropertiesStore.userProperties.get();
                properties.getClass();
                Date installDate = ((UserProperties) properties).getInstallDate();
                long seconds;
                if (installDate != null) {
                    // Gives whole seconds between context.now and the install date, truncated by
                    // integer division. Example: 10,500 ms later gives 10.
                    seconds = (context.now.getTime() - installDate.getTime()) / 1000L;
                } else {
                    // Without an install date it falls back to the session snapshot's
                    // elapsedMillis, passed to kotlin.time.b.l with TimeUnit2.SECONDS.
                    SettingsProvider settings = this.settingsProvider;
                    SessionDataType type = SessionDataType.METRICS;
                    long elapsed = ((SessionTracker) settings).snapshot(type).metrics.elapsedMillis;
                    kotlin.time.b.a durationCompanion = kotlin.time.b.c_3;
                    seconds = kotlin.time.b.l(elapsed, TimeUnit2.SECONDS);
                }
                return new NumberValue(seconds);
            case 5:
                AdTypeFilter filter = metricQuery.filter;
                // A query without a filter passes null, so firstEcpm sums over all ad types.
                Number number = firstEcpm(filter != null ? filter.adTypes : set);
                if (number != null) {
                    double doubleValue = number.doubleValue();
                    return new NumberValue(doubleValue);
                }
                return NoValue.INSTANCE;
            default:
                // Any ordinal outside the listed cases throws an invalid-state error, and the null
                // return is never reached.
                MiscUtils.throwInvalidState();
                return null;
        }
    }
}

/*
 * Deferred no-argument callback that stores two values and, when invoked, passes them to one of
 * ten static helpers picked by the selector. In every branch first is the leading argument and
 * second the trailing one. Selectors 0 to 8 each map to one helper, and every other value goes to
 * uj.a, so no selector throws. A mismatch between the selector and the stored types still raises
 * ClassCastException at invoke time.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.adapter;

import android.content.Context;

import com.applovin.mediation.MaxError;
import com.chartboost.sdk.impl.ni;
import com.chartboost.sdk.impl.uj;
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;
import com.inmobi.media.rh0;
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain.ConfigInfo;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.collector.DefaultHealthCheckCollector;
import com.weldedor.android.xmediator.core.internal.AdCache;
import com.weldedor.android.xmediator.core.internal.AdCandidate;
import com.weldedor.android.xmediator.core.internal.AppLovinCreativeDetector;
import com.weldedor.android.xmediator.core.internal.PurchaseRequestContext;
import com.weldedor.android.xmediator.core.internal.HtmlExtractionCoroutine;
import com.weldedor.android.xmediator.core.internal.PurchaseNotifier2;
import com.weldedor.android.xmediator.core.internal.RoomImpressionStatistics;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.xmlpull.v1.XmlPullParser;

import unnamed.AdapterAdHolder;
import unnamed.JsonUtils3;
import unnamed.LazyValue;

public final class AdRepositoryCollectFunction implements Function0 {
    // Selects which merged lambda body invoke() runs.
    public final int selector;
    public final Object first;
    public final Object second;

    public AdRepositoryCollectFunction(int i, Object obj, Object obj2) {
        this.selector = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                return AdRepositoryInspectorAdapter.onConfigClick((AdRepositoryInspectorAdapter) obj2, (ConfigInfo) obj);
            case 1:
                // Selector 1 expects first to be a List and second a LinkedHashMap. A plain
                // HashMap or any other Map fails the cast.
                return DefaultHealthCheckCollector.analysisSummary((List) obj2, (LinkedHashMap) obj);
            case 2:
                return PurchaseNotifier2.notifyErrorMessage((PurchaseRequestContext) obj2, (Exception) obj);
            case 3:
                return AdCache.popBestMessage((AdCandidate) obj2, (AdCache) obj);
            case 4:
                return HtmlExtractionCoroutine.formatDebugInfo((AppLovinCreativeDetector) obj2, (String) obj);
            case 5:
                return RoomImpressionStatistics.deleteOldestErrorMessage((AdType) obj2, (Exception) obj);
            case 6:
                // Selector 6 passes the LazyValue holder itself, not a value read from it.
                return ni.b((LazyValue) obj2, (ni) obj);
            case 7:
                {
                    AdapterAdHolder adapterAdHolder = (AdapterAdHolder) obj2;
                    MaxError maxError = (MaxError) obj;
                    // The text is built inline: the holder's describe() output, a fixed
                    // onAdLoadFailed marker, then JsonUtils3.describeError for the error.
                    return adapterAdHolder.describe() + " onAdLoadFailed with error: " + JsonUtils3.describeError(maxError);
                }
            case 8:
                return rh0.b((XmlPullParser) obj2, (rh0) obj);
            default:
                // Any selector outside 0 to 8 reaches uj.a with first as the Context.
                return uj.a((Context) obj2, (uj) obj);
        }
    }
}

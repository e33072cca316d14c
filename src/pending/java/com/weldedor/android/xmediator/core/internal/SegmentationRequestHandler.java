/*
 * Continuation-passing contract with three entry points: one for a config event source, one for a
 * key and one for an ad load log.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationCallback;

public interface SegmentationRequestHandler {
    java.lang.Object handleConfig(EventSource config, IteratorContinuation3 continuation);

    java.lang.Object handleKey(String key, ContinuationCallback continuation);

    java.lang.Object handleLog(AdLoadData log, ContinuationCallback continuation);
}

package com.weldedor.android.xmediator.core.internal;

import unnamed.kb0;

/**
 * Every method takes a continuation and returns Object, in suspend-function style.
 */
public interface DataSource {
    Object process(ProcessContinuation3 continuation);

    Object fetchByKey(String key, kb0 continuation);

    Object queryRange(long since, long limit, kb0 continuation);
}

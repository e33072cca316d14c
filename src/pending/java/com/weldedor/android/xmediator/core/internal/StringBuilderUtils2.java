package com.weldedor.android.xmediator.core.internal;

import unnamed.ImageDecoderAdapter;

public abstract class StringBuilderUtils2 {
    /**
     * Static forwarder that returns the result of ImageDecoderAdapter.appendTwoStrings.
     */
    public static java.lang.String appendPart(java.lang.StringBuilder sb, java.lang.String str, java.lang.String str2) {
        return ImageDecoderAdapter.appendTwoStrings(sb, str, str2);
    }
}

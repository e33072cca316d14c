package com.weldedor.android.xmediator.core.internal;

import unnamed.StringBuilderUtils;

public abstract class PaddedStringBuilder {
    /**
     * Pure delegation; sb, i and c pass to StringBuilderUtils unchanged.
     */
    public static String build(StringBuilder sb, int i, char c) {
        return StringBuilderUtils.appendAndBuild(sb, i, c);
    }
}

/*
 * Holds shared mode constants, the names "basic" and "fast", and a modes list that is empty.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class AdMode {
    public static final List modes = CollectionsKt.emptyList();
    public static final String basicMode = "basic";
    public static final String fastMode = "fast";
}

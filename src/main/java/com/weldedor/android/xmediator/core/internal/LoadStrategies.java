/*
 * Holds the string identifiers of the basic and fast load strategies, plus a shared strategyList.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class LoadStrategies {
    public static final String basicStrategy = "basic";
    public static final String fastStrategy = "fast";

    public static final List strategyList = CollectionsKt.emptyList();
}

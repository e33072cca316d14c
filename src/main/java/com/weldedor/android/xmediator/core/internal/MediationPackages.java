/*
 * Holds a fixed, class-level list of three mediation package names, built once through listOf when
 * the class loads.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class MediationPackages {

    public static final List<String> mediationPackages = CollectionsKt.listOf(new String[]{
        "com.drabenex.xmediator.mediation",
        "com.weldedor.android.xmediator.mediation",
        "com.weldedor.xmediator.tools"
    });
}

/*
 * Holds a fixed, class-level list of three mediation package names, built once through ey0.g when
 * the class loads.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.List;

import unnamed.ey0;

public abstract class MediationPackages {

    public static final List<String> mediationPackages = ey0.g(new String[]{
        "com.drabenex.xmediator.mediation",
        "com.weldedor.android.xmediator.mediation",
        "com.weldedor.xmediator.tools"
    });
}

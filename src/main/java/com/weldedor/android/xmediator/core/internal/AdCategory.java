/*
 * Pairs a category name with a set of types; APPLICATION uses an empty set, and the constructor
 * rejects a null set with NullPointerException.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class AdCategory {
    public final String name;
    public final Set types;
    public static final AdCategory APPLICATION = new AdCategory("application", SetsKt.emptySet());

    public AdCategory(String name, Set types) {
        types.getClass();
        this.name = name;
        this.types = types;
    }
}

/*
 * Supplies a ConfigHolder directly and loads configuration through a continuation-taking call.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.l91;

public interface ConfigSource {
    ConfigHolder getHolder();

    Object load(l91 continuation);
}

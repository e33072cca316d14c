/*
 * SourceResult that carries one SourceData and rejects null at construction.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.SourceData;

public final class WrappedSource extends SourceResult {
    public final SourceData source;

    public WrappedSource(SourceData source) {
        super();
        source.getClass();
        this.source = source;
    }
}

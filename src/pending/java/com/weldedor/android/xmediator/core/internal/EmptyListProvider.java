/*
 * Provides a list provider whose public, replaceable items field starts as the shared empty list.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.List;

import unnamed.EmptyList;

public final class EmptyListProvider implements ListProvider {
    public List items = EmptyList.INSTANCE;
}

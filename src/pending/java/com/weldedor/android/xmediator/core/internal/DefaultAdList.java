/*
 * AdListHolder whose items field starts as l82.b and can be replaced directly.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.List;

import unnamed.l82;

public final class DefaultAdList implements AdListHolder {
   public List items = l82.b;
}

/*
 * Provides one shared StateAction instance; the class declares no members besides it.
 */
package com.weldedor.android.xmediator.core.internal;

public final class NoOpCallback implements StateAction {
   public static final NoOpCallback INSTANCE = new NoOpCallback();
}

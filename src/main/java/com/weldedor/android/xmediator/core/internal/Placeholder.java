/*
 * Empty final class with no fields or methods; it carries no state or behavior.
 */
package com.weldedor.android.xmediator.core.internal;

public final class Placeholder {}

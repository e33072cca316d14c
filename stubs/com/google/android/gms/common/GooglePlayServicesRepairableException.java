/*
 * Stand-in for Google Play services (a device service that cannot be had here): thrown when the
 * services need an update or repair.
 */
package com.google.android.gms.common;

public final class GooglePlayServicesRepairableException extends Exception {
}

/*
 * Stand-in for Google Play services (a device service that cannot be had here): thrown when the
 * services are missing.
 */
package com.google.android.gms.common;

public final class GooglePlayServicesNotAvailableException extends Exception {
}

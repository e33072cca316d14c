// Stand-in for the Google Mobile Ads SDK's ad inspector listener, which is not part of this build.
// The debugging suite only names the interface to build a reflective proxy for it.
package com.google.android.gms.ads;

public interface OnAdInspectorClosedListener {
}

// Stand-in for the Google Mobile Ads SDK's entry class, which is not part of this build. The
// debugging suite's developer settings only name it to look up openAdInspector by reflection.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
    }
}

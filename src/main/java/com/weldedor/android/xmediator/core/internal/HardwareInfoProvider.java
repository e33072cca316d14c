/*
 * Collects device details as pairs with lowercase keys, adding more detail at higher privacy
 * levels. attach keeps the Application's Resources and close drops them; collect reads them for
 * screen values and falls back to zeros when none are held. Manufacturer, model and brand are
 * always produced. Screen density, size and orientation are added from ordinal 2 up, and build
 * fields such as device, board and hardware from ordinal 3 up.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class HardwareInfoProvider implements InfoProvider {
    /**
     * Null before attach and after close; every screen read below checks it.
     */
    public Resources resources;
    public final CachePriority defaultLevel = CachePriority.HIGH;

    @Override
    public final Map<String, Object> collect(CachePriority privacyLevel) {
        // A null privacyLevel throws NullPointerException here, before any value is read.
        privacyLevel.getClass();
        if (privacyLevel == CachePriority.UNSET) {
            // UNSET is replaced by HIGH, so an unset level gets whatever detail HIGH's ordinal
            // allows.
            privacyLevel = defaultLevel;
        }
        Pair[] basicPairs = new Pair[3];
        // Keys are lowercased with Locale.US so they don't depend on the device locale; for
        // example, "HARDWARE_MODEL" becomes "hardware_model".
        Locale locale = Locale.US;
        basicPairs[0] = TuplesKt.to("HARDWARE_MANUFACTURER".toLowerCase(locale), Build.MANUFACTURER);
        String modelKey = "HARDWARE_MODEL".toLowerCase(locale);
        modelKey.getClass();
        basicPairs[1] = TuplesKt.to(modelKey, Build.MODEL);
        String brandKey = "HARDWARE_BRAND".toLowerCase(locale);
        brandKey.getClass();
        basicPairs[2] = TuplesKt.to(brandKey, Build.BRAND);
        Map<String, Object> result = MapsKt.mapOf(basicPairs);

        Resources r = this.resources;
        int screenWidth = 0;
        DisplayMetrics metrics;
        int densityDpi;
        // Without Resources or DisplayMetrics, density, height and width all stay 0.
        if (r != null && (metrics = r.getDisplayMetrics()) != null) {
            densityDpi = metrics.densityDpi;
        } else {
            densityDpi = 0;
        }
        Resources r1 = this.resources;
        DisplayMetrics metrics1;
        int screenHeight;
        if (r1 != null && (metrics1 = r1.getDisplayMetrics()) != null) {
            screenHeight = metrics1.heightPixels;
        } else {
            screenHeight = 0;
        }
        Resources r2 = this.resources;
        if (r2 != null) {
            DisplayMetrics metrics2 = r2.getDisplayMetrics();
            if (metrics2 != null) {
                screenWidth = metrics2.widthPixels;
            }
        }

        Map<String, Object> screenInfo;
        // Levels with an ordinal below 2 get no screen part.
        if (privacyLevel.ordinal() >= 2) {
            String densityKey = "HARDWARE_DENSITY_DPI".toLowerCase(locale);
            densityKey.getClass();
            Pair density = TuplesKt.to(densityKey, densityDpi);
            String widthKey = "HARDWARE_PIXELS_WIDTH".toLowerCase(locale);
            widthKey.getClass();
            Resources r3 = this.resources;
            // Width and height swap whenever orientation is anything but 1, so a landscape screen
            // with widthPixels 2400 and heightPixels 1080 reports width 1080 and height 2400. With
            // no Resources, both are 0 and orientation reads "portrait".
            Pair width = TuplesKt.to(widthKey, r3 == null || r3.getConfiguration().orientation == 1 ? screenWidth : screenHeight);
            String heightKey = "HARDWARE_PIXELS_HEIGHT".toLowerCase(locale);
            heightKey.getClass();
            Resources r4 = this.resources;
            Pair height = TuplesKt.to(heightKey, r4 != null && r4.getConfiguration().orientation != 1 ? screenWidth : screenHeight);
            String orientationKey = "HARDWARE_ORIENTATION".toLowerCase(locale);
            orientationKey.getClass();
            Resources r5 = this.resources;
            screenInfo = MapsKt.mapOf(density, width, height,
                    TuplesKt.to(orientationKey, r5 == null || r5.getConfiguration().orientation == 1 ? "portrait" : "landscape"));
        } else {
            screenInfo = MapsKt.emptyMap();
        }
        Map<String, Object> mapWithBasic = MapsKt.plus(result, screenInfo);

        Map<String, Object> buildInfo;
        // Build fields are added only from ordinal 3 up.
        if (privacyLevel.ordinal() >= 3) {
            Pair[] buildPairs = new Pair[8];
            String deviceKey = "HARDWARE_DEVICE".toLowerCase(locale);
            deviceKey.getClass();
            buildPairs[0] = TuplesKt.to(deviceKey, Build.DEVICE);
            String boardKey = "HARDWARE_BOARD".toLowerCase(locale);
            boardKey.getClass();
            buildPairs[1] = TuplesKt.to(boardKey, Build.BOARD);
            String typeKey = "HARDWARE_TYPE".toLowerCase(locale);
            typeKey.getClass();
            buildPairs[2] = TuplesKt.to(typeKey, Build.TYPE);
            String tagsKey = "HARDWARE_TAGS".toLowerCase(locale);
            tagsKey.getClass();
            buildPairs[3] = TuplesKt.to(tagsKey, Build.TAGS);
            String hostKey = "HARDWARE_HOST".toLowerCase(locale);
            hostKey.getClass();
            buildPairs[4] = TuplesKt.to(hostKey, Build.HOST);
            String productKey = "HARDWARE_PRODUCT".toLowerCase(locale);
            productKey.getClass();
            buildPairs[5] = TuplesKt.to(productKey, Build.PRODUCT);
            String displayKey = "HARDWARE_DISPLAY".toLowerCase(locale);
            displayKey.getClass();
            buildPairs[6] = TuplesKt.to(displayKey, Build.DISPLAY);
            String hardwareKey = "HARDWARE_HWD".toLowerCase(locale);
            hardwareKey.getClass();
            buildPairs[7] = TuplesKt.to(hardwareKey, Build.HARDWARE);
            buildInfo = MapsKt.mapOf(buildPairs);
        } else {
            buildInfo = MapsKt.emptyMap();
        }
        return MapsKt.plus(mapWithBasic, buildInfo);
    }

    @Override
    public final void close() {
        // Later collect calls still work but report 0 for every screen value.
        resources = null;
    }

    @Override
    public final void attach(Application application) {
        this.resources = application.getResources();
    }
}

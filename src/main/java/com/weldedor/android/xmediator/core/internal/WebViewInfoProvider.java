/*
 * Reports the WebView package name and version as an info map. attach stores the application.
 * collect returns an empty map when none is attached or after close, and otherwise calls
 * collectWebViewInfo. That method reads the current WebView package and turns it into two entries;
 * any exception is logged as a warning and also yields an empty map.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.webkit.WebView;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class WebViewInfoProvider implements InfoProvider {

    public Application application;

    public static Map<String, Object> collectWebViewInfo(Application application) {
        try {
            PackageInfo packageInfo = WebView.getCurrentWebViewPackage();
            // Values fall back to "unknown". A null package info gives "unknown" for both, and a
            // null packageName or versionName gives "unknown" for that entry only.
            String versionName = "unknown";
            String packageName;
            if (packageInfo == null || (packageName = packageInfo.packageName) == null) {
                packageName = "unknown";
            }
            if (packageInfo != null) {
                versionName = packageInfo.versionName;
                if (versionName == null) {
                    versionName = "unknown";
                }
            }
            Pair[] pairArr = new Pair[2];
            Locale locale = Locale.US;
            locale.getClass();
            // Keys are the constant names lowercased with Locale.US, giving
            // "web_view_package_name" and "web_view_package_version", so the result does not
            // depend on the device locale.
            String nameKey = "WEB_VIEW_PACKAGE_NAME".toLowerCase(locale);
            nameKey.getClass();
            pairArr[0] = TuplesKt.to(nameKey, packageName);
            String versionKey = "WEB_VIEW_PACKAGE_VERSION".toLowerCase(locale);
            versionKey.getClass();
            pairArr[1] = TuplesKt.to(versionKey, versionName);
            return MapsKt.mapOf(pairArr);
        } catch (Exception e) {
            XMediatorLogger.INSTANCE.warning(Category.Companion.getDefault(), () -> errorMessage$lambda$2(e));
            return MapsKt.emptyMap();
        }
    }

    /**
     * Builds the warning text by appending the exception to a fixed prefix.
     */
    public static final String errorMessage$lambda$2(Exception it) {
        return "Error retrieving webview info: " + it;
    }

    @Override
    public final void attach(Application application) {
        this.application = application;
    }

    @Override
    public final void close() {
        this.application = null;
    }

    @Override
    public final Map<String, Object> collect(CachePriority cachePriority) {
        cachePriority.getClass();
        Application application = this.application;
        if (application == null) {
            return MapsKt.emptyMap();
        }
        return collectWebViewInfo(application);
    }
}

/*
 * Builds a map of software facts keyed by lowercased names: OS release, WebView user agent,
 * primary-locale country and language, installer package and, at higher cache priorities, more OS
 * build fields. attach supplies the Application and reads the user agent. Before attach, user
 * agent, country and language are empty; after close, only country and language go empty. The
 * installer package is resolved on the first collect and then kept, so a collect before attach
 * fixes it at "unknown".
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.webkit.WebSettings;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class SoftwareInfoProvider implements InfoProvider {
    public Application application;
    public String userAgent;
    /**
     * Uses LazyThreadSafetyMode.NONE, so it has no locking and the first collect should not race
     * another.
     */
    public final Lazy<String> installerPackage;

    public SoftwareInfoProvider(CachePriority cachePriority) {
        this.installerPackage = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> resolveInstallerPackage(this));
    }

    @Override
    public final Map<String, Object> collect(CachePriority cachePriority) {
        // UNSET is mapped to LOW before the ordinal checks below.
        if (cachePriority == CachePriority.UNSET) {
            cachePriority = CachePriority.LOW;
        }
        Locale locale = Locale.US;
        String osVersionKey = "SOFTWARE_OS_VERSION".toLowerCase(locale);
        String release = Build.VERSION.RELEASE;
        Pair osVersion = TuplesKt.to(osVersionKey, release.toString());
        String osVersionReleaseKey = "SOFTWARE_OS_VERSION_RELEASE".toLowerCase(locale);
        // Same RELEASE string as the entry above, under a second key.
        Pair osVersionRelease = TuplesKt.to(osVersionReleaseKey, release.toString());
        String userAgentKey = "SOFTWARE_USER_AGENT".toLowerCase(locale);
        String userAgent = this.userAgent;
        String language = "";
        Pair userAgentPair = TuplesKt.to(userAgentKey, userAgent == null ? "" : userAgent);
        String countryKey = "SOFTWARE_COUNTRY".toLowerCase(locale);
        Context context = this.application;
        Configuration configuration = null;
        Resources resources;
        Configuration countryConfiguration;
        if (context != null && (resources = context.getResources()) != null) {
            countryConfiguration = resources.getConfiguration();
        } else {
            countryConfiguration = null;
        }
        LocaleList locales;
        Locale primaryLocale;
        String country;
        // Any missing link leaves country empty: no Application, resources, configuration, locale
        // list or first locale. Language below follows the same chain.
        if (countryConfiguration == null || (locales = countryConfiguration.getLocales()) == null
                || (primaryLocale = locales.get(0)) == null || (country = primaryLocale.getCountry()) == null) {
            country = "";
        }
        Pair countryPair = TuplesKt.to(countryKey, country);
        String languageKey = "SOFTWARE_LANGUAGE".toLowerCase(locale);
        Context languageContext = this.application;
        if (languageContext != null) {
            Resources languageResources = languageContext.getResources();
            if (languageResources != null) {
                configuration = languageResources.getConfiguration();
            }
        }
        if (configuration != null) {
            LocaleList languageLocales = configuration.getLocales();
            if (languageLocales != null) {
                Locale languageLocale = languageLocales.get(0);
                if (languageLocale != null) {
                    String localeLanguage = languageLocale.getLanguage();
                    if (localeLanguage != null) {
                        language = localeLanguage;
                    }
                }
            }
        }
        // mutableMapOf keeps insertion order, and plus below preserves it, so tier fields follow
        // the base ones.
        Map<String, Object> map = MapsKt.mutableMapOf(osVersion, osVersionRelease, userAgentPair, countryPair, TuplesKt.to(languageKey, language));
        String installer = this.installerPackage.getValue();
        if (installer != null) {
            String installerKey = "INSTALLER_PACKAGE".toLowerCase(locale);
            map.put(installerKey, installer);
        }
        Map<String, Object> mediumInfo = new LinkedHashMap<>();
        // Ordinal 2 or higher adds the security patch and incremental build strings.
        if (cachePriority.ordinal() >= 2) {
            String securityPatchKey = "SOFTWARE_OS_VERSION_SECURITY_PATCH".toLowerCase(locale);
            mediumInfo.put(securityPatchKey, Build.VERSION.SECURITY_PATCH.toString());
            String incrementalKey = "SOFTWARE_OS_VERSION_INCREMENTAL".toLowerCase(locale);
            mediumInfo.put(incrementalKey, Build.VERSION.INCREMENTAL.toString());
        }
        Map<String, Object> merged = MapsKt.plus(map, mediumInfo);
        Map<String, Object> highInfo = new LinkedHashMap<>();
        // Ordinal 3 or higher also adds the codename and the preview SDK number, the latter turned
        // into text.
        if (cachePriority.ordinal() >= 3) {
            String codenameKey = "SOFTWARE_OS_VERSION_CODENAME".toLowerCase(locale);
            highInfo.put(codenameKey, Build.VERSION.CODENAME.toString());
            String previewSdkKey = "SOFTWARE_OS_VERSION_PREVIEW_SDK_INT".toLowerCase(locale);
            highInfo.put(previewSdkKey, String.valueOf(Build.VERSION.PREVIEW_SDK_INT));
        }
        return MapsKt.plus(merged, highInfo);
    }

    @Override
    public final void close() {
        // Only the Application reference is dropped; the user agent and the cached installer
        // remain.
        this.application = null;
    }

    @Override
    public final void attach(Application application) {
        this.application = application;
        String str = "";
        try {
            // Any exception leaves the user agent as an empty string instead of failing attach.
            str = WebSettings.getDefaultUserAgent(application);
        } catch (Exception unused) {
        }
        this.userAgent = str;
    }

    public static final String resolveInstallerPackage(SoftwareInfoProvider softwareInfoProvider) {
        try {
            Context context = softwareInfoProvider.application;
            String installer;
            if (context == null) {
                installer = null;
            } else if (Build.VERSION.SDK_INT >= 30) {
                installer = context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            } else {
                installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            }
            // Null or empty names, no Application, and any exception all end in "unknown".
            if (installer != null && installer.length() != 0) {
                return installer;
            }
        } catch (Exception unused) {
        }
        return "unknown";
    }
}

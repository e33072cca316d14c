/*
 * Collects the app's own manifest meta-data entries whose keys start with one of the prefixes in
 * MediationPackages.mediationPackages, and stores each as key to string value in an
 * insertion-ordered map. collectAdapterVersions fills the map and getAdapterVersions logs it and
 * hands it out, so the map is empty until a collection has run. Running the collection again
 * overwrites values for keys already present and keeps their original order. If the package lookup
 * fails, the error is logged and the map is left as it was.
 */
package com.weldedor.android.xmediator.core.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt;

import unnamed.ApplicationInfoFlagsHelper;

public final class AdapterVersionCollector {
    public final LinkedHashMap<String, String> adapterVersions = new LinkedHashMap<>();

    public final void collectAdapterVersions(Context context) {
        try {
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo;
            // From API 33 the lookup uses the flags-object overload built by the helper; older
            // releases only have the overload that takes a plain int flag.
            if (Build.VERSION.SDK_INT >= 33) {
                applicationInfo = packageManager.getApplicationInfo(packageName, ApplicationInfoFlagsHelper.defaultApplicationInfoFlags());
            } else {
                applicationInfo = packageManager.getApplicationInfo(packageName, 128);
            }
            applicationInfo.getClass();
            // An app with no meta-data at all leaves the map untouched, which is not treated as an
            // error.
            if (applicationInfo.metaData == null) {
                return;
            }
            Iterable packageNames = applicationInfo.metaData.keySet();
            packageNames.getClass();
            ArrayList list = new ArrayList<>();
            // A key is kept as soon as it starts with any entry of
            // mediationPackages. The break means each key is added once, even when several entries
            // match.
            for (Object name : packageNames) {
                String key = (String) name;
                Iterable iterable = MediationPackages.mediationPackages;
                // An empty Collection of prefixes skips the inner loop, so no key is ever kept; an
                // Iterable that is not a Collection is always walked.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    loop1:
                    for (Object containerObject : iterable) {
                        String mediationPackage = (String) containerObject;
                        key.getClass();
                        // The prefix test is case-sensitive, so a key "com.ad.adapter" matches the
                        // prefix "com.ad" but not "COM.AD".
                        if (StringsKt.startsWith(key, mediationPackage, false)) {
                            list.add(name);
                            break loop1;
                        }
                    }
                }
            }
            // Values are read in a second pass, after all matching keys have been gathered.
            for (Object name : list) {
                String key = (String) name;
                LinkedHashMap<String, String> linkedHashMap = this.adapterVersions;
                // A key whose value is missing, or is not a string (for example integer
                // meta-data), is stored as the empty default.
                String string = applicationInfo.metaData.getString(key, "");
                linkedHashMap.put(key, string);
            }
            return;
        } catch (PackageManager.NameNotFoundException e) {
            XMediatorLogger.INSTANCE.error(LogTags.adapterVersions, () -> adapterVersionsErrorMessage(e));
            return;
        }
    }

    public static final String adapterVersionsErrorMessage(PackageManager.NameNotFoundException e) {
        return "Failed to get adapter versions: " + e;
    }

    /**
     * The live map itself is returned, not a copy, so callers see later collections and can change
     * its contents.
     */
    public final LinkedHashMap<String, String> getAdapterVersions() {
        LinkedHashMap<String, String> linkedHashMap = this.adapterVersions;
        XMediatorLogger.INSTANCE.info(LogTags.adapterVersions, () -> adapterVersionsMessage(linkedHashMap));
        return linkedHashMap;
    }

    public static final String adapterVersionsMessage(Map map) {
        return "Adapter versions: " + map;
    }
}

/*
 * Finds which registered SDK a stack trace belongs to. Frames are checked from index 0 on, and for
 * each frame the registry entries are tried in order until one has a type prefix that starts the
 * frame's class name. The first hit is returned; no hit in any frame gives null.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Iterator;
import java.util.Set;

import kotlin.text.StringsKt;

public final class StackTraceMatcher {
    public final SdkPackageRegistry registry;

    public StackTraceMatcher(SdkPackageRegistry sdkPackageRegistry) {
        this.registry = sdkPackageRegistry;
    }

    public final AdCategory findMatchingEntry(StackTraceElement[] stackTraceElementArr) {
        Object obj;
        for (StackTraceElement stackTraceElement : stackTraceElementArr) {
            this.registry.getClass();
            Iterator it = SdkPackageRegistry.sdkPackages.iterator();
            search:
            while (true) {
                if (it.hasNext()) {
                    obj = it.next();
                    Set stackTraceAssets = ((AdCategory) obj).types;
                    // An entry with an empty prefix set can never match and is passed over.
                    if (stackTraceAssets == null || !stackTraceAssets.isEmpty()) {
                        Iterator assetIterator = stackTraceAssets.iterator();
                        while (assetIterator.hasNext()) {
                            // Case-sensitive prefix test: com.example matches
                            // com.example.ads.Loader.
                            if (StringsKt.startsWith(stackTraceElement.getClassName(), (String) assetIterator.next(), false)) {
                                break search;
                            }
                        }
                    }
                } else {
                    obj = null;
                    break;
                }
            }
            AdCategory adCategory = (AdCategory) obj;
            if (adCategory != null) {
                return adCategory;
            }
        }
        return null;
    }
}

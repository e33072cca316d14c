/*
 * Attributes a throwable to the ad category whose class-name prefix matches one of its stack
 * frames. attributeError scans the frames of the throwable and then of each cause in turn. It
 * tests every frame against the categories of SdkPackageRegistry.sdkPackages in iteration order.
 * The first hit wins, and with no hit the error goes to AdCategory.APPLICATION with no frame.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Iterator;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.text.StringsKt;

public final class ErrorAttributor {
    public final SdkPackageRegistry registry;

    public ErrorAttributor(SdkPackageRegistry sdkPackageRegistry) {
        super();
        sdkPackageRegistry.getClass();
        this.registry = sdkPackageRegistry;
    }

    /**
     * All frames of one throwable are checked, top to bottom, before its cause is looked at, so a
     * match on the outer exception beats any match deeper in the chain. The result always carries
     * the original error, not the cause where the frame was found.
     */
    public final AttributedError attributeError(Throwable error, String exceptionType) {
        Pair matched = null;
        Throwable current = error;
        Throwable parent = null;

        // Stops at the end of the cause chain, and also when getCause returns the throwable it was
        // called on, which would otherwise loop forever.
        while (current != null && !current.equals(parent)) {
            StackTraceElement[] frames = current.getStackTrace();
            frames.getClass();

            for (int i = 0; i < frames.length; i++) {
                StackTraceElement frame = frames[i];
                SdkPackageRegistry reg = this.registry;
                reg.getClass();

                AdCategory network = null;
                // Reads the static category list; the registry field is only null-checked above.
                Iterator iterator = SdkPackageRegistry.sdkPackages.iterator();

                // Walk through categories to find first matching prefix.
                while (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    Set prefixes = ((AdCategory)candidate).types;
                    // A category with an empty prefix set can never match, so it is skipped.
                    if (prefixes != null && prefixes.isEmpty()) {
                        continue;
                    }
                    Iterator prefixIterator = prefixes.iterator();
                    while (prefixIterator.hasNext()) {
                        Object prefix = prefixIterator.next();
                        String className = frame.getClassName();
                        className.getClass();
                        // Case-sensitive prefix test: prefix net.sdk matches frame class
                        // net.sdk.Banner but not Net.sdk.Banner.
                        if (!StringsKt.startsWith(className, (String)prefix, false)) {
                            continue;
                        }

                        network = (AdCategory)candidate;
                        break;
                    }

                    if (network != null) {
                        matched = TuplesKt.to(network, frame);
                        break;
                    }
                }

                if (matched != null) {
                    return new AttributedError(error, exceptionType, (AdCategory)matched.getFirst(), (StackTraceElement)matched.getSecond());
                }
            }

            // Check for cause chain
            parent = current;
            current = current.getCause();
        }

        // Fallback
        return new AttributedError(error, exceptionType, AdCategory.APPLICATION, null);
    }
}

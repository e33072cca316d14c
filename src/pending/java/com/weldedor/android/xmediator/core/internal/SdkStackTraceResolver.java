/*
 * Attributes a throwable to an SDK by checking stack frames against the package prefixes in
 * SdkPackageRegistry.sdkPackages. It returns an SdkCrashInfo holding the throwable, the given
 * description, the matched SdkPackage and the matching frame.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.text.StringsKt;

public final class SdkStackTraceResolver {

    public final SdkMatcher sdkMatcher;

    public SdkStackTraceResolver(SdkPackageRegistry sdkPackageRegistry) {
        sdkPackageRegistry.getClass();
        this.sdkMatcher = sdkPackageRegistry;
    }

    // Walks the cause chain and attributes the throwable to the first SDK whose package prefix matches a stack frame.
    public final SdkCrashInfo resolve(Throwable throwable, String description) {
        Pair pair;
        Throwable causeChain = throwable;
        Throwable previous = null;
        // Stops at the end of the cause chain, or when a throwable reports itself as its own
        // cause, which would otherwise loop forever.
        while (causeChain != null && !causeChain.equals(previous)) {
            StackTraceElement[] stackTraceElements = causeChain.getStackTrace();
            stackTraceElements.getClass();
            int length = stackTraceElements.length;
            int i = 0;
            // Frames are checked from index 0, the most recent call, outward, and every package is
            // tried for each frame before moving on. The most recent matching frame therefore
            // decides the SDK, even if outer frames belong to another one.
            while (true) {
                pair = null;
                if (i < length) {
                    StackTraceElement stackTraceElement = stackTraceElements[i];
                    ((SdkPackageRegistry) this.sdkMatcher).getClass();
                    Iterator packageIterator = SdkPackageRegistry.sdkPackages.iterator();
                    while (true) {
                        SdkPackage sdkPackage = null;
                        if (packageIterator.hasNext()) {
                            Object next = packageIterator.next();
                            Set<String> setPrefixes = ((SdkPackage) next).prefixes;
                            if (!(setPrefixes instanceof Collection) || !setPrefixes.isEmpty()) {
                                Iterator<String> prefixIterator = setPrefixes.iterator();
                                while (true) {
                                    if (prefixIterator.hasNext()) {
                                        String className = stackTraceElement.getClassName();
                                        className.getClass();
                                        // Case-sensitive prefix test against the frame's fully
                                        // qualified class name.
                                        if (StringsKt.startsWith(className, prefixIterator.next(), false)) {
                                            sdkPackage = (SdkPackage) next;
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                            }
                            if (sdkPackage != null) {
                                pair = TuplesKt.to(sdkPackage, stackTraceElement);
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    if (pair != null) {
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
            if (pair != null) {
                // The outer throwable passed in is kept even when the match came from one of its
                // causes. Example: an exception thrown in app code whose cause was raised inside a
                // registered package is attributed through that cause's frame.
                return new SdkCrashInfo(throwable, description, (SdkPackage) pair.getFirst(), (StackTraceElement) pair.getSecond());
            }
            previous = causeChain;
            causeChain = causeChain.getCause();
        }
        // No frame anywhere in the chain matched, so the result carries SdkPackage.UNMATCHED and
        // no frame.
        return new SdkCrashInfo(throwable, description, SdkPackage.UNMATCHED, null);
    }
}

/*
 * Holds the crash package name, a list of four class-name prefixes and a default depth of 8. Two
 * checks test a class name against the package name and against each listed prefix, both through
 * the same kotlin.text.b.r helper.
 */
package com.moloco.sdk.internal.error.crash;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.ListFactory;

@StabilityInferred(parameters = 0)
public final class CrashClassFilter {
    @NotNull
    public static final String PACKAGE_NAME = "com.moloco.sdk.internal.error.crash";
    @NotNull
    public static final CrashClassFilter INSTANCE = new CrashClassFilter();
    @NotNull
    public static final List<String> IGNORED_PREFIXES = ListFactory.listOf(new String[]{
            "com.moloco.sdk.",
            "com.google.ads.mediation.moloco",
            "com.ironsource.adapters.moloco",
            "com.applovin.mediation.adapters.Moloco"
    });
    public static final int DEFAULT_DEPTH = 8;

    public final boolean isCrashPackage(@NotNull String className) {
        // This getClass call throws NullPointerException on a null name before the helper runs;
        // isIgnoredClass has no such check.
        className.getClass();
        return kotlin.text.b.r(className, PACKAGE_NAME, false);
    }

    public final boolean isIgnoredClass(@NotNull String className) {
        // anyMatch stops at the first prefix the helper accepts, and returns false only when none
        // of the four do.
        return IGNORED_PREFIXES.stream().anyMatch(prefix -> kotlin.text.b.r(className, prefix, false));
    }
}

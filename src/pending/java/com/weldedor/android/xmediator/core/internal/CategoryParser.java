/*
 * Turns a string into a boxed logging Category by upper-casing it with Locale.ENGLISH, so "debug"
 * becomes "DEBUG" whatever the device locale; a non-String argument fails the cast.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class CategoryParser implements Function1 {
    public static final CategoryParser instance = new CategoryParser();

    public CategoryParser() {
    }

    @Override
    public final Object invoke(Object it) {
        String str = (String) it;
        Locale locale = Locale.ENGLISH;
        String upperCase = str.toUpperCase(locale);
        return Category.box_impl(Category.constructor_impl(upperCase));
    }
}

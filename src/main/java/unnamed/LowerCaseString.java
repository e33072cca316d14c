/*
 * Stores a string lower-cased with the English locale, so the result does not depend on the
 * device's default locale.
 */
package unnamed;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class LowerCaseString {

    public final String value;

    public LowerCaseString(@NotNull String str) {
        Locale locale = Locale.ENGLISH;
        this.value = str.toLowerCase(locale);
    }
}

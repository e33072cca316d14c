/*
 * Holds a version as three integers plus optional pre-release and build labels, and the nested
 * Parser builds one from text. Ordering, equality and hashing use only the three numbers, so they
 * agree with each other: 1.2.3-alpha and 1.2.3+b7 compare as 0, are equal and share a hash. Only
 * toString shows the labels.
 */
package unnamed;

import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SemanticVersion implements Comparable<SemanticVersion> {

    public final int major;

    public final int minor;

    public final int patch;

    @Nullable
    public final String preRelease;

    @Nullable
    public final String build;

    /**
     * Yields 0.0.0 with no labels; the parser returns this value when the text does not match.
     */
    public SemanticVersion() {
        this(0, 0, 0, null, null);
    }

    // Orders by major, minor and patch only; pre-release and build parts are ignored.
    @Override
    public final int compareTo(@NotNull SemanticVersion semanticVersion) {
        int otherMajor = semanticVersion.major;
        int thisMajor = this.major;
        if (thisMajor > otherMajor) {
            return 1;
        }
        if (thisMajor < otherMajor) {
            return -1;
        }
        int otherMinor = semanticVersion.minor;
        int thisMinor = this.minor;
        if (thisMinor > otherMinor) {
            return 1;
        }
        if (thisMinor < otherMinor) {
            return -1;
        }
        int otherPatch = semanticVersion.patch;
        int thisPatch = this.patch;
        if (thisPatch > otherPatch) {
            return 1;
        }
        // Numbers compare as integers, not as text: 1.2.3 against 1.2.10 passes the equal majors
        // and minors and gives -1 because 3 < 10.
        return thisPatch < otherPatch ? -1 : 0;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        return obj != null && (obj instanceof SemanticVersion) && ((SemanticVersion) obj).compareTo(this) == 0;
    }

    @Override
    public final int hashCode() {
        // For 1.2.3 this is (1 * 31 + 2) * 31 + 3 = 1026. Large parts overflow int and wrap, which
        // only changes the hash value.
        return (((this.major * 31) + this.minor) * 31) + this.patch;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Version 1.2.3 with labels rc.1 and b5 prints as 1.2.3-rc.1+b5; a null label adds
        // nothing, not even its separator.
        sb.append(this.major + "." + this.minor + "." + this.patch);
        String str = this.preRelease;
        if (str != null) {
            sb.append('-');
            sb.append(str);
        }
        String str2 = this.build;
        if (str2 != null) {
            sb.append('+');
            sb.append(str2);
        }
        return sb.toString();
    }

    public SemanticVersion(int major, int minor, int patch, @Nullable String preRelease, @Nullable String build) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.preRelease = preRelease;
        this.build = build;
    }

    public static final class Parser {

        // Reads "major.minor.patch[-preRelease][+build]"; absent numbers become 0, absent labels null.
        @NotNull
        public static SemanticVersion parse(@NotNull String version) {
            // Numbers may not have leading zeros except a lone 0, and each label is one or more
            // dot-separated runs of the characters in its class.
            RegexMatch match = new Regex("(0|[1-9]\\d*)?(?:\\.)?(0|[1-9]\\d*)?(?:\\.)?(0|[1-9]\\d*)?(?:-([\\dA-z\\-]+(?:\\.[\\dA-z\\-]+)*))?(?:\\+([\\dA-z\\-]+(?:\\.[\\dA-z\\-]+)*))?")
                    .e(version);
            if (match != null) {
                RegexMatch.GroupList groups = (RegexMatch.GroupList) match.groups();
                String majorText = (String) groups.get(1);
                String minorText = (String) groups.get(2);
                String patchText = (String) groups.get(3);
                String preRelease = (String) groups.get(4);
                String build = (String) groups.get(5);
                // A number too large for int makes Integer.parseInt throw NumberFormatException
                // out of parse.
                return new SemanticVersion(
                        majorText.length() == 0 ? 0 : Integer.parseInt(majorText),
                        minorText.length() == 0 ? 0 : Integer.parseInt(minorText),
                        patchText.length() == 0 ? 0 : Integer.parseInt(patchText),
                        preRelease.length() == 0 ? null : preRelease,
                        build.length() == 0 ? null : build);
            }
            // When nothing matches, the input is reported and 0.0.0 is returned.
            ErrorReporter.report(TextUtil.concat(']', "Invalid version string [", version));
            return new SemanticVersion();
        }
    }
}

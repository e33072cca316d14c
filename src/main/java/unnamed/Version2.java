/*
 * Holds a version as three integers, parses it from a dotted string, and orders versions by major,
 * then minor, then patch. Parsing returns null instead of throwing when the input is empty or any
 * part is not a number. Parts after the third are folded into patch. equals, hashCode and toString
 * use the same three fields, so two versions that compare as zero are also equal.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public final class Version2 implements Comparable<Version2> {

    public final int major;
    public final int minor;
    public final int patch;

    public Version2(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Nullable
    public static Version2 parse(@NonNull String version) {
        // TextUtils.isEmpty treats null and "" alike, so both return null here.
        if (TextUtils.isEmpty(version)) {
            return null;
        }
        try {
            // split takes a regex, so the dot is escaped. An empty part, as in "1..2", makes
            // parseInt throw, and the catch below returns null.
            final String[] parts = version.split("\\.");
            // An input made only of dots, such as ".", splits into an empty array because trailing
            // empty strings are dropped.
            if (parts.length == 0) {
                return null;
            }
            // Parts that are missing stay zero, so "3" parses as 3.0.0.
            int major = 0;
            int minor = 0;
            int patch = 0;
            for (int idx = 0; idx < parts.length; idx++) {
                switch (idx) {
                    case 0:
                        major = Integer.parseInt(parts[0]);
                        break;
                    case 1:
                        minor = Integer.parseInt(parts[1]);
                        break;
                    case 2:
                        patch = Integer.parseInt(parts[2]);
                        break;
                    default:
                        patch = patch * 100;
                        patch += Integer.parseInt(parts[idx]);
                        break;
                }
            }
            return new Version2(major, minor, patch);
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public final int compareTo(Version2 that) {
        int result;
        result = Integer.compare(this.major, that.major);
        if (result != 0) {
            return result;
        }
        result = Integer.compare(this.minor, that.minor);
        if (result != 0) {
            return result;
        }
        return Integer.compare(this.patch, that.patch);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;
        final Version2 that = (Version2) o;
        return this.major == that.major &&
                this.minor == that.minor &&
                this.patch == that.patch;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.major, this.minor, this.patch);
    }

    @Override
    @NonNull
    public final String toString() {
        // Always prints three parts, so parse("1.2") prints as "1.2.0".
        return this.major + "." + this.minor + "." + this.patch;
    }

}

/*
 * Describes one data read: a URI, HTTP method, optional body and headers, a byte position and
 * length, an optional cache key and flags. The constructor checks ranges, turns an empty body into
 * null and keeps a read-only copy of the headers. subrange derives a shifted spec, and toString
 * prints the method by name.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DataSpec2 {
    public static final int DEFAULT_FLAGS;

    @Nullable
    public final byte[] httpBody;
    public final int httpMethod;
    public final Map<String, String> httpRequestHeaders;
    @Nullable
    public final String key;
    public final long length;
    public final long position;
    public final Uri uri;
    public final int flags;

    static {
        DEFAULT_FLAGS = 0;
        // Loading this class registers the media3.datasource module name once.
        ModuleRegistry.registerModule("media3.datasource");
    }

    public DataSpec2(Uri uri, int i, @Nullable byte[] bArr, Map map, long j, long j2, @Nullable String str, int i2) {
        Preconditions2.checkArgument(j >= 0);
        Preconditions2.checkArgument(j >= 0);
        // Length must be positive or exactly -1; zero and other negatives fail the check.
        Preconditions2.checkArgument(j2 > 0 || j2 == -1);
        uri.getClass();
        this.uri = uri;
        this.httpMethod = i;
        // An empty array is stored as null, so readers need only a null test to know there is no
        // body.
        this.httpBody = (bArr == null || bArr.length == 0) ? null : bArr;
        // Copying before wrapping means later changes to the caller's map do not reach this spec.
        this.httpRequestHeaders = Collections.unmodifiableMap(new HashMap<>(map));
        this.position = j;
        this.length = j2;
        this.key = str;
        this.flags = i2;
    }

    public final DataSpec2 subrange(long j) {
        long j2 = this.length;
        // Example: length 100 and offset 30 give a new length of 70 starting at position plus 30;
        // a length of -1 stays -1.
        long j3 = j2 != -1 ? j2 - j : -1L;
        // With offset 0 the range is unchanged, so the same instance is returned instead of a
        // copy.
        if (j == 0 && j2 == j3) {
            return this;
        }
        return new DataSpec2(this.uri, this.httpMethod, this.httpBody, this.httpRequestHeaders, this.position + j, j3, this.key, this.flags);
    }

    @Override
    public final String toString() {
        String str;
        StringBuilder sb = new StringBuilder("DataSpec[");
        int i = this.httpMethod;
        if (i == 1) {
            str = "GET";
        } else if (i == 2) {
            str = "POST";
        } else {
            // Method codes other than 1, 2 and 3 go to throwIllegalState; the null return after it
            // is reached only if that call returns normally.
            if (i != 3) {
                Trace.throwIllegalState();
                return null;
            }
            str = "HEAD";
        }
        return StringFormat.appendIntThenSuffix(sb.append(str).append(" ").append(this.uri).append(", ").append(this.position).append(", ").append(this.length).append(", ").append(this.key).append(", "), "]", this.flags);
    }
}

/*
 * Resolves a reference URI string against a base URI string and parses the result into a Uri.
 * resolve splits both strings with splitUriIndices into four boundary offsets, then picks a case
 * from what the reference begins with. It copies the matching prefix of the base into a
 * StringBuilder and appends the reference. For most cases it then passes the path range to
 * removeDotSegments, which edits the builder in place and returns the final string. Null inputs
 * are treated as empty strings.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

public final class UriUtils {
    public static Uri resolveUri(@Nullable String baseUri, @Nullable String referenceUri) {
        // resolve treats a null base or reference as an empty string, so neither argument needs
        // checking here.
        return Uri.parse(UriUtils.resolve(baseUri, referenceUri));
    }

    // Returns the scheme colon index, path start, query start and fragment start; the first is -1 for an empty string.
    public static int[] splitUriIndices(String uri) {
        int[] indices = new int[4];
        // For an empty or null string the other three offsets stay 0.
        if (TextUtils.isEmpty(uri)) {
            indices[0] = -1;
            return indices;
        }
        // The char codes searched are '#', '?', '/' and ':'. A missing '#' puts the fragment start
        // at the string length, and a missing '?', or one after '#', puts the query start at the
        // fragment start.
        int fragmentIndex = uri.length();
        int hashIndex = uri.indexOf(35);
        if (hashIndex != -1) {
            fragmentIndex = hashIndex;
        }
        int queryIndex = uri.indexOf(63);
        if (queryIndex == -1 || queryIndex > fragmentIndex) {
            queryIndex = fragmentIndex;
        }
        // A colon counts as the scheme end only if it lies before the first '/' and the query; in
        // "a/b:c" the colon at 3 is past the slash at 1, so there is no scheme.
        int slashIndex = uri.indexOf(47);
        int schemeLimit = slashIndex == -1 || slashIndex > queryIndex ? queryIndex : slashIndex;
        int schemeColonIndex = uri.indexOf(58);
        if (schemeColonIndex > schemeLimit) {
            schemeColonIndex = -1;
        }
        int authorityCheckIndex = schemeColonIndex + 2;
        int pathIndex;
        if (authorityCheckIndex < queryIndex && uri.charAt(schemeColonIndex + 1) == '/' && uri.charAt(authorityCheckIndex) == '/') {
            pathIndex = uri.indexOf(47, schemeColonIndex + 3);
            if (pathIndex == -1 || pathIndex > queryIndex) {
                pathIndex = queryIndex;
            }
        } else {
            // Without an authority the path begins just after the colon, or at 0 when there is no
            // scheme.
            pathIndex = schemeColonIndex + 1;
        }
        indices[0] = schemeColonIndex;
        indices[1] = pathIndex;
        indices[2] = queryIndex;
        indices[3] = fragmentIndex;
        return indices;
    }

    /**
     * Deletes "." and ".." segments from the path lying in [offset, limit) of the builder, in
     * place. limit is reduced by each deleted length so the scan stays inside the path and text
     * after it is kept. The whole builder is returned as a string.
     */
    public static String removeDotSegments(StringBuilder uri, int offset, int limit) {
        if (offset >= limit) {
            return uri.toString();
        }
        // A leading '/' is skipped and kept, so ".." cannot remove the root slash.
        if (uri.charAt(offset) == '/') {
            ++offset;
        }
        int index = offset;
        int segmentStart = index;
        // Each pass finds the end of the segment at segmentStart; reaching limit acts as a final
        // separator.
        while (index <= limit) {
            int nextSegmentStart;
            if (index == limit) {
                nextSegmentStart = index;
            } else {
                if (uri.charAt(index) != '/') {
                    index++;
                    continue;
                }
                nextSegmentStart = index + 1;
            }
            int secondCharIndex = segmentStart + 1;
            if (index == secondCharIndex && uri.charAt(segmentStart) == '.') {
                // "." segment
                uri.delete(segmentStart, nextSegmentStart);
                limit -= nextSegmentStart - segmentStart;
            } else {
                if (index == segmentStart + 2 && uri.charAt(segmentStart) == '.' && uri.charAt(secondCharIndex) == '.') {
                    // ".." segment also removes the preceding segment
                    segmentStart -= 2;
                    // In "/a/b/../c", ".." at 5 moves segmentStart back to 3, the last '/' at or
                    // before 3 is at 2, so "b/../" (3 to 8) is deleted, giving "/a/c"; offset is
                    // the floor.
                    index = uri.lastIndexOf("/", segmentStart) + 1;
                    int removeFrom = index > offset ? index : offset;
                    uri.delete(removeFrom, nextSegmentStart);
                    limit -= nextSegmentStart - removeFrom;
                } else {
                    index++;
                }
                segmentStart = index;
            }
            index = segmentStart;
        }
        return uri.toString();
    }

    public static String resolve(@Nullable String baseUri, @Nullable String referenceUri) {
        StringBuilder stringBuilder = new StringBuilder();
        if (baseUri == null) {
            baseUri = "";
        }
        if (referenceUri == null) {
            referenceUri = "";
        }
        int[] refIndices = UriUtils.splitUriIndices(referenceUri);
        // A reference with its own scheme ignores the base and is only dot-normalized over its own
        // path.
        if (refIndices[0] != -1) {
            stringBuilder.append(referenceUri);
            return UriUtils.removeDotSegments(stringBuilder, refIndices[1], refIndices[2]);
        }
        int[] baseIndices = UriUtils.splitUriIndices(baseUri);
        // A reference starting with '#' keeps the base up to its fragment; one starting with '?'
        // keeps it up to its query. Neither result is dot-normalized.
        if (refIndices[3] == 0) {
            return stringBuilder.append(baseUri, 0, baseIndices[3]).append(referenceUri).toString();
        }
        if (refIndices[2] == 0) {
            return stringBuilder.append(baseUri, 0, baseIndices[2]).append(referenceUri).toString();
        }
        // Without a scheme, a nonzero path start means the reference opens with "//", so only the
        // base scheme and colon are kept and the reference offsets shift by that length.
        if (refIndices[1] != 0) {
            int schemeEnd = baseIndices[0] + 1;
            return UriUtils.removeDotSegments(stringBuilder.append(baseUri, 0, schemeEnd).append(referenceUri), refIndices[1] + schemeEnd, schemeEnd + refIndices[2]);
        }
        // An absolute path replaces the base from its path start onward.
        if (referenceUri.charAt(refIndices[1]) == '/') {
            stringBuilder.append(baseUri, 0, baseIndices[1]).append(referenceUri);
            int pathStart = baseIndices[1];
            return UriUtils.removeDotSegments(stringBuilder, pathStart, refIndices[2] + pathStart);
        }
        if (baseIndices[0] + 2 < baseIndices[1] && baseIndices[1] == baseIndices[2]) {
            stringBuilder.append(baseUri, 0, baseIndices[1]).append('/').append(referenceUri);
            int pathStart = baseIndices[1];
            return UriUtils.removeDotSegments(stringBuilder, pathStart, refIndices[2] + pathStart + 1);
        }
        int lastSlash = baseUri.lastIndexOf(47, baseIndices[2] - 1);
        int baseLimit = lastSlash == -1 ? baseIndices[1] : lastSlash + 1;
        stringBuilder.append(baseUri, 0, baseLimit).append(referenceUri);
        return UriUtils.removeDotSegments(stringBuilder, baseIndices[1], baseLimit + refIndices[2]);
    }
}

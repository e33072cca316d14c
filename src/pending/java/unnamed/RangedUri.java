package unnamed;

import androidx.annotation.Nullable;

/**
 * Defines a range of data located at a reference URI.
 */
public final class RangedUri {
    /**
     * The offset of the range.
     */
    public final long start;
    /**
     * The length of the range, or -1 to indicate that the range is unbounded.
     */
    public final long length;
    /**
     * The reference URI.
     */
    public final String referenceUri;

    public int cachedHashCode;

    /**
     * Constructs an instance defining the specified range.
     *
     * @param referenceUri The uri for the reference.
     * @param start        The offset of the range.
     * @param length       The length of the range, or -1 if the range is unbounded.
     */
    public RangedUri(@Nullable String referenceUri, long start, long length) {
        // A null reference URI becomes "", so equals and hashCode never see null.
        this.referenceUri = referenceUri == null ? "" : referenceUri;
        this.start = start;
        this.length = length;
    }

    /**
     * 判断是否可以合并两个临近的 RangedUri，如果可以，返回合并后的 uri，否则返回 null
     *
     * @param other   其他的 RangedUri
     * @param baseUri 基准 uri，用于转换 uri，判断 uri 是否相等
     * @return 临近的 RangedUri 合并后的 uri，或者返回 null，表示不相邻
     */
    @Nullable
    public final RangedUri attemptMerge(@Nullable RangedUri other, String baseUri) {
        // Ranges merge only when both reference URIs resolve to the same string against baseUri.
        // The merged range keeps the resolved URI.
        String resolvedUri = UriUtils.resolve(baseUri, referenceUri);
        if (other == null || !resolvedUri.equals(UriUtils.resolve(baseUri, other.referenceUri))) {
            return null;
        }

        long thisLength = length;
        // This range must be bounded and end exactly where the other starts. For example, 0+100
        // followed by 100+50 gives start 0 and length 150. An unbounded second part keeps the
        // result unbounded.
        if (thisLength != -1L && this.start + thisLength == other.start) {
            long start = this.start;
            long length = other.length == -1L ? -1L : thisLength + other.length;
            return new RangedUri(resolvedUri, start, length);
        }

        long otherLength = other.length;
        // This is the mirror case, where the other range comes first. A range with length -1 can
        // only ever be the later part of a merge.
        if (otherLength != -1L && other.start + otherLength == this.start) {
            long start = other.start;
            long length = thisLength == -1L ? -1L : otherLength + thisLength;
            return new RangedUri(resolvedUri, start, length);
        }

        return null;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        RangedUri other = (RangedUri) o;
        return start == other.start && length == other.length && referenceUri.equals(other.referenceUri);
    }

    @Override
    public final int hashCode() {
        // 0 means the hash has not been computed yet. A hash that really is 0 is recomputed on
        // every call.
        if (cachedHashCode == 0) {
            int result = 17;
            // Casting the longs to int drops their high bits, but equal ranges still hash the
            // same.
            result = 31 * result + (int) start;
            result = 31 * result + (int) length;
            result = 31 * result + referenceUri.hashCode();
            cachedHashCode = result;
        }
        return cachedHashCode;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RangedUri(referenceUri=").append(referenceUri).append(", start=").append(start)
                .append(", length=");
        return LongSuffixBuilder.build(length, ")", builder);
    }
}

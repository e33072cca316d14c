/*
 * Value object wrapping one zone id, with equality, hash code and text form all derived from that
 * id alone.
 */
package unnamed;

public final class LoadParams {
    public final String zoneId;
    public LoadParams(String zoneId) {
        this.zoneId = zoneId;
    }

    @Override
    public final boolean equals(Object object) {
        boolean bl = true;
        if (this != object) {
            if (object instanceof LoadParams) {
                LoadParams other = (LoadParams) object;
                // zoneId must be non-null here and in hashCode, since both call methods on it and
                // would throw NullPointerException.
                bl = zoneId.equals(other.zoneId);
            } else {
                bl = false;
            }
        }
        return bl;
    }

    @Override
    public final int hashCode() {
        return zoneId.hashCode();
    }

    @Override
    public final String toString() {
        return "AppLovinLoadParams(zoneId=" + zoneId + ')';
    }
}

/*
 * Describes one cached request record as an AutoValue type whose implementation is generated. The
 * nullable getters may return null, while the start time, end time and timeout are primitive longs
 * that always have a value.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CacheEntry {

    @AutoValue.Builder
    public static abstract class Builder {

    }

    @Nullable
    public abstract AdUnit getAdUnit();

    @Nullable
    public abstract Integer getErrorCode();

    public abstract long getStartTime();

    public abstract long getEndTime();

    @Nullable
    public abstract UserInfo getUserInfo();

    @Nullable
    public abstract DeviceInfo getDeviceInfo();

    @Nullable
    public abstract byte[] getPayload();

    @Nullable
    public abstract String getRequestId();

    public abstract long getTimeoutMillis();
}

/*
 * Immutable value holding an smta box's capture frame rate and SVC temporal layer count, with
 * equality, hashing and a text form built from both fields.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.common.primitives.Floats;

/** Capture frame rate information from an {@code smta} box. */
public final class CaptureFrameRateInfo implements Mp4Boxes.TimestampListener {

  /** The capture frame rate. */
    public final float captureFrameRate;

	/**
	 * The number of SVC temporal layers.
	 */
    public final int svcTemporalLayerCount;

  public CaptureFrameRateInfo(float captureFrameRate, int svcTemporalLayerCount) {
    this.captureFrameRate = captureFrameRate;
    this.svcTemporalLayerCount = svcTemporalLayerCount;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CaptureFrameRateInfo that = (CaptureFrameRateInfo) o;
    // The float is compared with ==, so two instances that both hold NaN are unequal unless they
    // are the same object.
    return captureFrameRate == that.captureFrameRate
            && svcTemporalLayerCount == that.svcTemporalLayerCount;
  }

  @Override
  public int hashCode() {
    // Standard 17/31 combination: if the rate hashes to h and the layer count is 2, the result is
    // 31 * (527 + h) + 2 = 16339 + 31h, wrapping on overflow.
    int result = 17;
    result = 31 * result + Floats.hashCode(captureFrameRate);
    result = 31 * result + svcTemporalLayerCount;
    return result;
  }

  @Override
  public String toString() {
    return "smta: captureFrameRate=" + captureFrameRate + ", svcTemporalLayerCount=" + svcTemporalLayerCount;
  }

}

/*
 * Seek map that forwards each query to a wrapped seek map; subclasses can override the duration
 * and seek point queries but not isSeekable.
 */
package unnamed;

public class SeekMapDelegate implements SeekMap {
  public final SeekMap delegate;

  public SeekMapDelegate(SeekMap seekMap) {
    this.delegate = seekMap;
  }

  @Override
  public long getDurationUs() {
    return delegate.getDurationUs();
  }

  @Override
  public SeekMap.SeekPoints getSeekPoints(long timeUs) {
    return delegate.getSeekPoints(timeUs);
  }

  @Override
  public final boolean isSeekable() {
    return delegate.isSeekable();
  }
}

/*
 * Contract for a source that reports a timestamp and accepts a position given as two doubles.
 */
package unnamed;

public interface TimedPositionSource
{
    long getTimestamp();

    void setPosition(double jsRegion, double jsIndex);
}

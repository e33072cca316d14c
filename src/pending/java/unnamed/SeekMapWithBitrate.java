/*
 * Extends SeekMap with queries for bitrate, data end and position-to-time, and nests an Unseekable
 * variant that gives fixed answers for a given duration.
 */
package unnamed;

public interface SeekMapWithBitrate extends SeekMap {
    int getAverageBitrate();

    long getDataEndPosition();

    long getTimeUs(long position);

    public static final class Unseekable extends ConstantSeekMap implements SeekMapWithBitrate {
        public Unseekable(final long duration) {
            super(duration);
        }

        @Override
        public final int getAverageBitrate() {
            return -2147483647;
        }

        @Override
        public final long getDataEndPosition() {
            // Returns -1 whatever the stream.
            return -1L;
        }

        @Override
        public final long getTimeUs(final long n) {
            // Every position maps to time 0, whatever the argument.
            return 0L;
        }
    }
}

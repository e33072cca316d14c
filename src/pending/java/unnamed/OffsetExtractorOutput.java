/*
 * Sits between an extractor and its real output, passing track and endTracks straight through. It
 * wraps any seek map so that every seek point the map returns is shifted by a fixed byte offset.
 */
package unnamed;

/** Forwards to a delegate output, adding a fixed offset to the positions of the seek points. */
public final class OffsetExtractorOutput implements ExtractorOutput {
    public final long offset;
    public final ExtractorOutput delegate;

    public OffsetExtractorOutput(long offset, ExtractorOutput delegate) {
        this.offset = offset;
        this.delegate = delegate;
    }

    @Override
    public TrackOutput2 track(int id, int type) {
        // Track creation is unchanged, so the delegate's track outputs are returned directly.
        return delegate.track(id, type);
    }

    @Override
    public void endTracks() {
        delegate.endTracks();
    }

    @Override
    public void seekMap(SeekMap seekMap) {
        // Only positions change, and times come back as the wrapped map reports them. For example,
        // with offset 100, points at positions 0 and 500 become 100 and 600.
        delegate.seekMap(
                new SeekMapDelegate(seekMap) {
                    @Override
                    public SeekPoints getSeekPoints(long timeUs) {
                        SeekPoints getSeekPoints = seekMap.getSeekPoints(timeUs);
                        return new SeekPoints(
                                new TimeSeekPoint(getSeekPoints.first.time,
                                        getSeekPoints.first.position + OffsetExtractorOutput.this.offset),
                                new TimeSeekPoint(getSeekPoints.second.time,
                                        getSeekPoints.second.position + OffsetExtractorOutput.this.offset));
                    }
                });
    }
}

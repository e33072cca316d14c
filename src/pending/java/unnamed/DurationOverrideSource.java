package unnamed;

/**
 * Passes a SeekMap to its superclass but overrides the duration, reading field C of the upstream
 * object on every call, so the result tracks that field's current value.
 */
public final class DurationOverrideSource extends SeekMapDelegate {
    public final io.bidmachine.media3.exoplayer.source.l upstream;

    public DurationOverrideSource(io.bidmachine.media3.exoplayer.source.l lVar, SeekMap seekMap) {
        super(seekMap);
        this.upstream = lVar;
    }

    @Override
    public final long getDurationUs() {
        return this.upstream.C;
    }
}

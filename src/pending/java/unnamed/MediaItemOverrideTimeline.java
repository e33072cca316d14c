package unnamed;

/** Timeline that overrides the media item of every window of the source timeline. */
public final class MediaItemOverrideTimeline extends ForwardingTimeline2 {

    public final MediaItem2 mediaItem;

    public MediaItemOverrideTimeline(Timeline2 timeline, MediaItem2 mediaItem) {
        super(timeline);
        this.mediaItem = mediaItem;
    }

    @Override
    public final Timeline2.Window getWindow(int windowIndex, Timeline2.Window window, long defaultPositionProjectionUs) {
        // The source fills the window first, then only its media item is replaced. The same window
        // object is returned.
        super.getWindow(windowIndex, window, defaultPositionProjectionUs);
        window.mediaItem = mediaItem;
        return window;
    }
}

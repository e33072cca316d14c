package unnamed;

public final class PresentationTimeInfo implements AsyncHost.AsyncCallback {
    public final int frameIndex;
    public final long presentationTime;

    public PresentationTimeInfo(int frameIndex, long presentationTime) {
        this.frameIndex = frameIndex;
        this.presentationTime = presentationTime;
    }

    /**
     * The message is rebuilt on each call. For example, frame 3 at time 1000 gives "... frameIndex
     * = 3, presentationTime = 1000".
     */
    @Override
    public final String getMessage() {
        return "Computed presentation time: frameIndex = " + this.frameIndex + ", presentationTime = " + this.presentationTime;
    }
}

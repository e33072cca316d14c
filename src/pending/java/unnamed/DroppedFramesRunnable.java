package unnamed;

public final class DroppedFramesRunnable implements Runnable {
    public final DroppedFramesListener.ListenerHolder listenerHolder;
    public final int frameCount;
    public final long elapsedTime;

    public DroppedFramesRunnable(int frameCount, long elapsedTime, DroppedFramesListener.ListenerHolder listenerHolder) {
        this.listenerHolder = listenerHolder;
        this.frameCount = frameCount;
        this.elapsedTime = elapsedTime;
    }

    /**
     * The listener is read from the holder when this runs, not when it is created, so the report
     * goes to whichever listener is set at that time.
     */
    @Override
    public final void run() {
        DroppedFramesListener droppedFramesListener = this.listenerHolder.listener;
        int i = StaticInitHelper.DEFAULT_VALUE;
        droppedFramesListener.onDroppedFrames(this.frameCount, this.elapsedTime);
    }
}

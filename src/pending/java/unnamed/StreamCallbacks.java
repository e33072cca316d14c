/*
 * Callbacks for seek progress, incoming data, output setup and resets; onOpen and onClose default
 * to doing nothing.
 */
package unnamed;

public interface StreamCallbacks {
    void onSeekProgress(int index, long timeUs);
    void onData(ParsableBuffer data) throws StreamParseException;
    void onCommand(StreamOutput output, TrackIdSource trackIds);
    void onReset();

    default void onOpen() {
    }

    default void onClose() {
    }
}

/*
 * A video frame processing stage: initialize and renderOutput may throw
 * VideoFrameProcessingException, endOfInput marks the end of input, getOutputFormat returns a
 * FrameInputProcessor, and release frees the stage.
 */
package unnamed;

import io.bidmachine.media3.common.VideoFrameProcessingException;

public interface VideoFrameProcessor {
    FrameInputProcessor getOutputFormat();

    void endOfInput();

    void renderOutput() throws VideoFrameProcessingException;

    void initialize() throws VideoFrameProcessingException;

    public interface Callback {
    }

    void release();
}

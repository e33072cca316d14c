package unnamed;

import android.view.Surface;

/**
 * Accepts video input frames through an input {@link Surface}.
 */
public interface FrameInputProcessor {

  /**
   * Listener for input frame processor events.
   */
  interface FrameInputListener {
  }

  /**
   * Returns the input {@link Surface}, where {@link FrameInputProcessor} consumes input frames
   * from.
   */
  Surface getInputSurface();

  /** Flushes the {@link FrameInputProcessor}. */
  public void flush();

  /** Releases all resources. */
  public void release();

  /**
   * Returns the number of frames that have been queued but not rendered yet.
   */
  public int getPendingInputFrameCount();

  /**
   * Informs the {@link FrameInputProcessor} that a single frame will be queued to its input
   * {@link #getInputSurface() Surface}.
   *
   * @return {@code true} if {@code FrameInputProcessor} is ready to accept another input frame,
   *     {@code false} otherwise.
   */
  public boolean registerInputFrame();
}

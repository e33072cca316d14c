/*
 * Creates a plain thread for each runnable it is given, always named
 * "ExoPlayer:AudioTrackReleaseThread", so these threads can be told apart in thread dumps.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class AudioTrackReleaseThreadFactory implements ThreadFactory {

  @Override
  public Thread newThread(Runnable runnable) {
    Thread result = new Thread(runnable, "ExoPlayer:AudioTrackReleaseThread");
    return result;
  }

}

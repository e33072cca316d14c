/*
 * Builds a log message only when asked, from "Video at midpoint: ", the stored percent and a '%'
 * character.
 */
package unnamed;

public final class VideoMidpointMessage implements Provider3 {

  public final int percent;

  public VideoMidpointMessage(int percent) {
    this.percent = percent;
  }

  @Override
  public final Object get() {
    return ImageDecoderAdapter.appendIntAndChar("Video at midpoint: ", this.percent, '%');
  }
}

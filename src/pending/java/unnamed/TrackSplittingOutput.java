/*
 * ExtractorOutput wrapper that sends type-3 tracks through one SubtitleTranscodingTrackOutput per
 * track id, and passes every other track and call straight to the delegate. It records whether any
 * track of another type was requested. When endTracks runs, it flags each wrapped output as
 * sharing the stream with such tracks.
 */
package unnamed;

import android.util.SparseArray;

public final class TrackSplittingOutput implements ExtractorOutput {

  public final ExtractorOutput delegate;
  public final SubtitleParser.Factory outputFactory;
  /**
   * Keyed by track id, so repeated track calls for the same id reuse one wrapper.
   */
  public final SparseArray<SubtitleTranscodingTrackOutput> trackOutputs;
  public boolean sawNonTextTrack;

  public TrackSplittingOutput(ExtractorOutput delegate, SubtitleParser.Factory outputFactory) {
    this.delegate = delegate;
    this.outputFactory = outputFactory;
    this.trackOutputs = new SparseArray<>();
  }

  @Override
  public void seekMap(SeekMap seekMap) {
    delegate.seekMap(seekMap);
  }

  @Override
  public void endTracks() {
    delegate.endTracks();
    // Only wrappers already in the map at this point receive the flag.
    if (sawNonTextTrack) {
      for (int i = 0; i < trackOutputs.size(); i++) {
        trackOutputs.valueAt(i).nonTextTracksPresent = true;
      }
    }
  }

  @Override
  public TrackOutput2 track(int id, int type) {
    // Only text tracks (type 3) are wrapped; every other track goes straight to the delegate.
    if (type != 3) {
      this.sawNonTextTrack = true;
      return delegate.track(id, type);
    }

    SubtitleTranscodingTrackOutput output = trackOutputs.get(id);
    if (output == null) {
      // The delegate is asked for the underlying track only the first time an id is requested. For
      // example, text-track ids 1, 1, 2 cause two delegate calls.
      output = new SubtitleTranscodingTrackOutput(delegate.track(id, type), outputFactory);
      trackOutputs.put(id, output);
    }
    return output;
  }
}

/*
 * A Guava function whose conversion is chosen by kind: the simple class name behind a
 * StreamExtractor, a Cue to a Bundle, a KeyValue to text, or a Bundle restored as a StreamKey or,
 * for any other kind, a TrackSelectionOverride.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.StreamKey;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.text.Cue;

import com.google.common.base.Function;

public final class ValueConverter2 implements Function {
   public final int kind;

   public ValueConverter2(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object apply(Object value) {
      switch(this.kind) {
      case 0:
         return ((StreamExtractor)value).getUnderlyingImplementation().getClass().getSimpleName();
      case 1:
         return ((Cue)value).toBinderBasedBundle();
      case 2:
         KeyValue entry = (KeyValue)value;
         // For example, key "codec" with value "h264" gives "codec: h264".
         return entry.key + ": " + entry.value;
      case 3:
         return StreamKey.fromBundle((Bundle)value);
      default:
         return TrackSelectionOverride.fromBundle((Bundle)value);
      }
   }
}

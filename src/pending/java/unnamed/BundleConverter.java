/*
 * Guava Function whose conversion is fixed by the type code. Code 0 wraps an Extractor through
 * BundledExtractorsAdapter. Code 1 reads a segment's start time. Code 2 restores a Label from a
 * Bundle. Every other code restores a MediaItem subtitle configuration from a Bundle, so an
 * unexpected code never throws but may fail its cast.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.Label;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.extractor.Extractor;

import com.google.common.base.Function;

public final class BundleConverter implements Function {
    public final int type;

    public BundleConverter(final int type) {
        this.type = type;
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.type) {
            case 0: {
                return BundledExtractorsAdapter.a((Extractor)o);
            }
            case 1: {
                final long startTimeUs = ((TimedSegments)o).startTimeUs;
                // Only this one value is mapped to 0L. Every other start time, other negatives
                // included, is returned boxed and unchanged.
                if (startTimeUs == -9223372036854775807L) {
                    return 0L;
                }
                return startTimeUs;
            }
            case 2: {
                return Label.fromBundle((Bundle)o);
            }
            default: {
                return MediaItem.SubtitleConfiguration.fromBundle((Bundle)o);
            }
        }
    }
}

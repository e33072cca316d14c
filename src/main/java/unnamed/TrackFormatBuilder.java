/*
 * Mutable holder of track format fields plus a static scoring helper. The constructor uses -1 to
 * mark numeric fields as unset and empty strings for text fields. The helper adds a bonus only
 * when an expected string matches.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Set;

public final class TrackFormatBuilder {
    public int bitrate;
    public int channelCount;
    public int encoderDelay;
    public String id;
    public String codecs;
    public Set<String> roleFlags;
    public int height;
    public String language;
    @Nullable
    public String label;
    public int maxInputSize;
    public boolean forced;
    public final int selectionFlags;
    public int sampleRate;
    public boolean defaultFlag;
    public float frameRate;
    public int width;
    public boolean hasAccessibility;

    public TrackFormatBuilder() {
        String empty = "";
        this.id = empty;
        this.codecs = empty;
        this.roleFlags = Collections.emptySet();
        this.language = empty;
        this.label = null;
        // Final, so every instance keeps -1 here; fields the constructor never sets, such as
        // height, width and frameRate, stay 0.
        this.selectionFlags = -1;
        this.channelCount = -1;
        this.sampleRate = -1;
        this.bitrate = -1;
        this.maxInputSize = -1;
        this.encoderDelay = -1;
        this.hasAccessibility = false;
    }

    /**
     * An empty expected returns score unchanged and a score of -1 stays -1. Otherwise a match
     * gives score + increment, and a mismatch, including a null actual, gives -1. Example: (2,
     * "en", "en", 1) gives 3, while (2, "en", "fr", 1) gives -1.
     */
    public static int offsetIfMatches(int score, String expected, @Nullable String actual, int increment) {
        if (expected.isEmpty()) {
            increment = score;
        } else if (score != -1) {
            if (expected.equals(actual)) {
                increment += score;
            } else {
                increment = -1;
            }
        } else {
            increment = score;
        }

        return increment;
    }
}

/*
 * Stores, for each renderer, the chosen entry next to its stream selection, plus track group data
 * and an optional info object; index i in both arrays describes the same renderer.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class RendererConfigurations {

    public final IntBoolKey[] renderers;

    public final StreamSelection[] sampleStreams;

    public final TrackGroupInfo trackGroups;

    @Nullable
    public final Object info;

    public final int rendererCount;

    public RendererConfigurations(IntBoolKey[] renderers, StreamSelection[] sampleStreams, TrackGroupInfo trackGroups, @Nullable Object info) {
        // The two arrays must be the same length, because every lookup per renderer uses one index
        // for both.
        Preconditions2.checkArgument(renderers.length == sampleStreams.length);
        this.renderers = renderers;
        this.sampleStreams = sampleStreams.clone();
        this.trackGroups = trackGroups;
        this.info = info;
        this.rendererCount = renderers.length;
    }

    public final boolean isRendererEnabled(int rendererIndex) {
        // A null entry means the renderer is disabled; an index outside 0 to rendererCount-1
        // throws ArrayIndexOutOfBoundsException.
        return renderers[rendererIndex] != null;
    }

    public final boolean isEquivalentAt(@Nullable RendererConfigurations other, int rendererIndex) {
        if (other == null) {
            return false;
        }
        // Objects.equals treats two nulls as equal, so two disabled renderers whose streams are
        // both null count as equivalent.
        return
                Objects.equals(renderers[rendererIndex], other.renderers[rendererIndex])
                        && Objects.equals(sampleStreams[rendererIndex], other.sampleStreams[rendererIndex]);
    }
}

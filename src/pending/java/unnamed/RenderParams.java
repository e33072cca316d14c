package unnamed;

import androidx.annotation.FloatRange;

import org.jetbrains.annotations.Nullable;

public final class RenderParams {
    public final float alpha;
    public final StateAware shader;
    public final BlendStrategy strategy;
    public final boolean flagged;

    /**
     * alpha is expected in 0 to 1. flagged is true only when shader is a StateHolder3 whose source
     * is enabled, and false for null.
     */
    public RenderParams(@FloatRange(from = 0.0d, to = 1.0d) float f, @Nullable StateAware stateAware, @Nullable BlendStrategy blendStrategy) {
        this.alpha = f;
        this.shader = stateAware;
        this.strategy = blendStrategy;
        this.flagged = (stateAware instanceof StateHolder3) && ((StateHolder3) stateAware).source.enabled;
    }
}

/*
 * Collects the inputs for one AdComponent and assembles it in build(). requestInfo and listener
 * are set through fluent setters and may stay null. The four spec fields are public, and each is
 * passed to ProviderChecks.checkBuilderRequirement before the component is created.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ComponentBuilder implements AdComponentBuilder {
    public RequestInfo requestInfo;
    public ComponentListener listener;
    public final ParentComponent parent;
    public SourceSpec sourceSpec;
    public TrackerSpec trackerSpec;
    public RendererSpec rendererSpec;
    public CacheSpec cacheSpec;

    public ComponentBuilder(ParentComponent parent) {
        this.parent = parent;
    }

    @Override
    public final AdComponentBuilder setRequestInfo(@Nullable RequestInfo requestInfo) {
        this.requestInfo = requestInfo;
        return this;
    }

    @Override
    public final AdComponentBuilder setListener(@Nullable ComponentListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public final AdComponent build() {
        ProviderChecks.checkBuilderRequirement(SourceSpec.class, this.sourceSpec);
        ProviderChecks.checkBuilderRequirement(TrackerSpec.class, this.trackerSpec);
        ProviderChecks.checkBuilderRequirement(RendererSpec.class, this.rendererSpec);
        ProviderChecks.checkBuilderRequirement(CacheSpec.class, this.cacheSpec);
        CacheSpec cache = this.cacheSpec;
        RendererSpec renderer = this.rendererSpec;
        // Each build makes fresh ConfiguredModule and DefaultModule instances. Components from one
        // builder therefore share only the parent, the specs, the request info and the listener.
        ConfiguredModule module = new ConfiguredModule(7);
        SourceSpec source = this.sourceSpec;
        TrackerSpec tracker = this.trackerSpec;
        DefaultModule defaultModule = new DefaultModule();
        RequestInfo request = this.requestInfo;
        ComponentListener componentListener = this.listener;
        return new AdComponent(this.parent, cache, renderer, module, source, tracker, defaultModule, request, componentListener);
    }
}

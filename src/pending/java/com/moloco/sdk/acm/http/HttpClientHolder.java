/*
 * Builds and holds an HTTP client environment. createClient takes the current platform and
 * installs two plugins into a new registry through configure. It then builds an engine from that
 * registry and wraps the engine and registry in an Environment2. A completion handler is
 * registered on the environment's Job, so it runs with the engine when the job ends. getClient and
 * getSharedClient both return the value of one static lazy, computed on first access.
 */
package com.moloco.sdk.acm.http;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;

import unnamed.SdkInstanceSupplier;
import unnamed.ClientFeature;
import unnamed.PluginRegistry;
import unnamed.SwitchedCallbackFunction;
import unnamed.LazyValue;
import unnamed.LazyFactory;
import unnamed.Platforms;
import unnamed.AndroidPlatform;
import unnamed.Environment2;
import unnamed.ClientPlugin;
import unnamed.AndroidHttpEngine;
import unnamed.PluginConfigurer;

public final class HttpClientHolder {
    @NotNull
    public static final LazyValue clientLazy = LazyFactory.lazyUnsafe(new SdkInstanceSupplier(5));

    public static final Environment2 createClient() {
        AndroidPlatform platform = Platforms.current;
        platform.getClass();
        PluginRegistry pluginRegistry = new PluginRegistry<>();
        // configure runs before platform.build because the engine is built from the registry's
        // contents as they stand at that point.
        configure(pluginRegistry);
        AndroidHttpEngine engine = platform.build(pluginRegistry.registry);
        Environment2 environment = new Environment2(engine, pluginRegistry);
        CoroutineContext.Element element = environment.coroutineContext.get(Job.Key);
        // get(Job.Key) can return null, and this getClass call then throws NullPointerException
        // before the cast and the handler registration.
        element.getClass();
        // Release the engine once the client's job completes.
        ((Job) element).invokeOnCompletion(new SwitchedCallbackFunction(engine, 1));
        return environment;
    }

    public static final Environment2 getClient() {
        return (Environment2) clientLazy.getValue();
    }

    @NotNull
    public static final Environment2 getSharedClient() {
        return getClient();
    }

    public static final Unit configure(PluginRegistry pluginRegistry) {
        pluginRegistry.getClass();
        pluginRegistry.install(ClientPlugin.key, new PluginConfigurer(0));
        pluginRegistry.install(ClientFeature.key, new PluginConfigurer(0));
        return Unit.INSTANCE;
    }
}

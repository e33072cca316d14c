/*
 * Fixes AbstractRendererAd's two type arguments to LoadCallback and AdRequestProvider, and adds no
 * members of its own.
 */
package unnamed;

public abstract class AbstractRequestHandler extends AbstractRendererAd<LoadCallback, AdRequestProvider> {}

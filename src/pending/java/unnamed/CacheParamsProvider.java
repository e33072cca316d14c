/*
 * Declares one lookup that takes an object and a continuation and returns cache parameters.
 */
package unnamed;

public interface CacheParamsProvider {
    Object getCacheParams(Object obj, Continuation2 continuation);
}

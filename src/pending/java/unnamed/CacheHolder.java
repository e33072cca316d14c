/*
 * Holds one CacheStore that is created with each holder and never replaced, since the field is
 * final.
 */
package unnamed;

public final class CacheHolder {
    public final CacheStore cache = new CacheStore();
}

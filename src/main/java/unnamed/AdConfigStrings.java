/*
 * Mutable holder of four public strings: name, version, token and url.
 */
package unnamed;

public final class AdConfigStrings {
    public String name;
    public String version;
    public String token;
    public String url;
}

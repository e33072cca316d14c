/*
 * Builds the downgrade log text lazily on get, joining the two versions' string forms as
 * "Downgrade detected: from -> to".
 */
package unnamed;

public final class DowngradeMessage implements Provider3 {
    public final Version from;
    public final Version to;

    public DowngradeMessage(Version version, Version version2) {
        this.from = version;
        this.to = version2;
    }

    @Override
    public final Object get() {
        return "Downgrade detected: " + this.from + " -> " + this.to;
    }
}

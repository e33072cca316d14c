/*
 * Presents an AdInfoRecord as a TypedItem2 by reading its name, code and type fields on every call
 * rather than copying them.
 */
package unnamed;

public final class AdInfoAdapter implements TypedItem2 {
    public final AdInfoRecord source;

    public AdInfoAdapter(AdInfoRecord source) {
        this.source = source;
    }

    @Override
    public final String getName() {
        return this.source.name;
    }

    @Override
    public final int getCode() {
        return this.source.code;
    }

    @Override
    public final String getType() {
        return this.source.type;
    }
}

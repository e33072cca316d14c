/*
 * Builds a log message lazily. get() formats the network ad unit's id, the formatter itself, and
 * the owner's format and placement labels for the formatter's ad format into one string.
 */
package unnamed;

import io.bidmachine.AdsFormat;
import io.bidmachine.NetworkAdUnit;

public final class UnReserveMessageSupplier implements ValueSupplier {
    public final NetworkAdUnit adUnit;
    public final FormatResolver owner;
    public final AdSpaceFormatter network;

    public UnReserveMessageSupplier(FormatResolver formatResolver, NetworkAdUnit networkAdUnit, AdSpaceFormatter adSpaceFormatter) {
        this.owner = formatResolver;
        this.adUnit = networkAdUnit;
        this.network = adSpaceFormatter;
    }

    @Override
    public final Object get() {
        Object[] args = new Object[4];
        args[0] = this.adUnit.getId();
        AdSpaceFormatter adSpaceFormatter = this.network;
        // The formatter itself fills the second slot, so its toString() decides that part of the
        // message.
        args[1] = adSpaceFormatter;
        FormatResolver formatResolver = this.owner;
        AdsFormat adsFormat = adSpaceFormatter.format;
        // Both labels come from the same ad format, so the last two slots always describe one
        // format.
        args[2] = formatResolver.getFormatLabel(adsFormat);
        args[3] = formatResolver.getPlacementLabel(adsFormat);
        return String.format("UnReserve ad (networkAdUnitId - %s, %s, %s / %s)", args);
    }
}

package unnamed;

import com.iabtcf.exceptions.ByteParseException;
import com.iabtcf.exceptions.UnsupportedVersionException;

import java.util.Base64;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * Parser for tcf consent string
 */
public interface TcfConsentStringParser {
    /**
     * Parse tcf v1 / v2 consent string
     *
     * @param consentString   string to parse
     * @param parsingOptions  - parsing behavior options
     * @return one of version specific consent string implementation
     * @throws IllegalArgumentException if invalid parameter
     * @throws ByteParseException       in case of exception while parsing bytes
     * @throws UnsupportedVersionException  if unsupported version
     */
    static TcfConsentStringParser parse(String consentString, DecoderOption... parsingOptions)
        throws IllegalArgumentException, ByteParseException, UnsupportedVersionException {

        // An EnumSet keeps repeated options harmless; no options means eager parsing.
        Set<DecoderOption> options = EnumSet.noneOf(DecoderOption.class);
        Collections.addAll(options, parsingOptions);

        // Segments are separated by dots and the core segment always comes first. "." is escaped
        // because split takes a regex.
        String[] separated = consentString.split("\\.");

        String coreString = separated[0];
        // The URL-safe Base64 alphabet is used. Malformed input throws IllegalArgumentException,
        // which matches the declared throws clause.
        byte[] coreStringBytes = Base64.getUrlDecoder().decode(coreString);
        MeasureContext coreDecoder = new MeasureContext(coreStringBytes);

        byte version = coreDecoder.readByte(LayoutMeasurer.CORE_VERSION);
        switch (version) {
            // Version 1 reads only the core segment and ignores any later segments.
            case 1:
                return new TcfV1ConsentString(coreDecoder);
            case 2:
                // Every segment after the core gets its own decoder, in order. For "A.B.C" that is
                // two entries.
                MeasureContext[] disclosedVendorsAndPublisherTCString = new MeasureContext[separated.length - 1];

                for (int i = 1; i < separated.length; i++) {
                    String segmentStr = separated[i];
                    byte[] segmentBytes = Base64.getUrlDecoder().decode(segmentStr);
                    disclosedVendorsAndPublisherTCString[i - 1] = new MeasureContext(segmentBytes);
                }

                TcfV2ConsentString parsed =  new TcfV2ConsentString(coreDecoder, disclosedVendorsAndPublisherTCString);
                // Without LAZY, hashCode is called once so that its work runs during parse. Its
                // result is discarded.
                if(!options.contains(DecoderOption.LAZY)){
                    parsed.hashCode();
                }
                return parsed;
            default:
                throw new UnsupportedVersionException(StringFormats.surround(version, "Version ", "is unsupported yet"));
        }
    }

    IntIterable getVendorConsent();

}

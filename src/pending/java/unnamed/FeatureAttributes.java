/*
 * Parsed tag whose only recognised attribute is skipoffset, stored with its item list, payload
 * descriptor and event map.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.EnumMap;

public final class FeatureAttributes extends AttributedTag {
    public static final String[] ATTRIBUTE_NAMES = {"skipoffset"};

    @Override
    @NonNull
    public final String[] getAttributeNames() {
        // Returns the shared static array itself, so a change to it would affect every instance.
        return ATTRIBUTE_NAMES;
    }

    public ArrayList items;
    public Float skipOffset;
    public PayloadDescriptor payloadDescriptor;
    public EnumMap events;
}

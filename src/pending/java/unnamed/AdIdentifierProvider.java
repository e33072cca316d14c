/*
 * Keys provider that returns the fixed pair "id" and "adID".
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Keys provider for the ad identifier fields.
 */
public final class AdIdentifierProvider extends BaseKeysProvider {
    public static final String[] identifierKeys = new String[]{"id", "adID"};
    public AdRecord adDataSource;

    @NonNull
    @Override
    public final String[] getKeys() {
        // Every call returns the same static array, so a write by one caller is seen by all.
        return identifierKeys;
    }
}

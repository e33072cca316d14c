/*
 * Supplies the single key "id" by returning one shared static array from every getKeys call.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class IdProjectionQuery extends BaseKeysProvider {
    public static final String[] PROJECTION = {"id"};
    public KeyRecord record;

    @Override
    @NonNull
    public final String[] getKeys() {
        return PROJECTION;
    }
}

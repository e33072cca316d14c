/*
 * Supplies one fixed field name, creativeType, and reports itself enabled unconditionally.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class CreativeTypeFilter extends BaseKeysProvider {
	public static final String[] FIELD_NAMES = {"creativeType"};

	@NonNull
	@Override
	public final String[] getFieldNames() {
		return FIELD_NAMES;
	}

	@Override
	public final boolean isEnabled() {
		return true;
	}
}

package unnamed;

import androidx.annotation.Nullable;

/**
 * Mutable holder for a {@link unnamed.ChunkBase} together with a flag.
 */
public final class ConfigHolder6 {

	/**
	 * Both fields are public and unsynchronized; nothing ties loaded to config being non-null.
	 */
	public boolean loaded;
	@Nullable
	public ChunkBase config;

}

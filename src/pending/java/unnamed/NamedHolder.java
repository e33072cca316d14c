/*
 * Implementers must return a non-null name and a non-null Emitter2 config.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface NamedHolder {

	@NotNull
	String getName();

	@NotNull
	Emitter2 getConfig();
}

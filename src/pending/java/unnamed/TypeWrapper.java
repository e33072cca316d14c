/*
 * Holds a source object and reports one fixed type code, whatever the source is.
 */
package unnamed;

public final class TypeWrapper implements TypedItem {

	public final io.bidmachine.media3.common.a_2 source;

	public TypeWrapper(io.bidmachine.media3.common.a_2 source) {
		this.source = source;
	}

	@Override
	public final int getType() {
		return 1718776947;
	}
}

/*
 * Static helpers and two provider callbacks that share no state, each computing or returning its
 * value on its own.
 */
package unnamed;

import android.database.SQLException;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.google.android.exoplayer2.database.DatabaseIOException;
import com.google.android.gms.internal.measurement.zzlm;

public final class PlaceholderFactory implements Provider3, com.applovin.impl.w3.b {

	public static int sumOfSizes(int size, int first, int second) {
		// Plain int addition, so very large inputs wrap around rather than fail.
		return zzlm.zzz(size) + first + second;
	}

	public static PathBuilder createPath(float x, float y, float lx, float ly) {
		PathBuilder builder = new PathBuilder();
		builder.moveTo(x, y);
		// The line is relative, so it ends at (x+lx, y+ly); for example, (1,2) with (3,4) reaches
		// (4,6).
		builder.lineToRelative(lx, ly);
		return builder;
	}

	public static void throwDatabaseIo(SQLException e) throws DatabaseIOException {
		// Always throws, so a call to this method never returns normally.
		throw new DatabaseIOException(e);
	}

	@Override
	public Object a(Object l) {
		return com.applovin.impl.y3.b((Long) l);
	}

	@Override
	public Object get() {
		return "PlaceholderSource don't found. Can't create Color";
	}
}

package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

/** An interface through which system clocks can be read. */
public interface Clock2 {

	/**
	 * Shared instance for reading the system clock; other implementations can be passed where a
	 * Clock2 is expected.
	 */
	DefaultClock DEFAULT = new DefaultClock();


	/** @see SystemClock#elapsedRealtime() */
	long elapsedRealtime();

	/** @see SystemClock#uptimeMillis() */
	long uptimeMillis();

	long currentTimeMillis();

	/** @return See {@link System#nanoTime()} */
	long nanoTime();

	/**
	 * Creates a {@link HandlerWrapper} using the specified {@code looper}.
	 *
	 * @see Handler#Handler(Looper, Handler.Callback)
	 */
	HandlerWrapper createHandler(Looper looper, @Nullable Handler.Callback callback);

}

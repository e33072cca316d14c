/*
 * One object type stands in for several single-method callbacks, chosen by which interface the
 * caller uses, and also holds unrelated static helpers that build strings and throw exceptions.
 * Only invoke reads state: 3 and 4, set by the two EventInfo constructors, just null-check an
 * AnalyticsEventListener, and every other value notifies a player listener of its first rendered
 * frame. apply, createExtractors and get give the same kind of result for any state.
 */
package unnamed;

import android.os.Handler;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.google.android.datatransport.Transformer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import java.io.EOFException;
import java.io.IOException;
import java.util.List;

public final class MultiplexHelper implements ListenerHolder.ListenerCallback, ListenerSet.Event, ExtractorsFactory2, Transformer, Provider3 {
    public final int state;

    public MultiplexHelper(final int state) {
        this.state = state;
    }

    public MultiplexHelper(final AnalyticsEventListener.EventInfo eventInfo) {
        // The event info is not stored; only the state code 4 is kept.
        this.state = 4;
    }

    public MultiplexHelper(final AnalyticsEventListener.EventInfo eventInfo, final java.lang.String name, final long first, final long second) {
        this.state = 3;
    }

    // Accepts only the values 1 to 5
    public static int indexToOrdinal(final int value) {
      // Each accepted value maps to itself; any other value reaches throw null, which raises a
      // NullPointerException.
      switch (value) {
         default:
            throw null;
         case 1:
            return 1;
         case 2:
            return 2;
         case 3:
            return 3;
         case 4:
            return 4;
         case 5:
            return 5;
      }
   }

    public static java.lang.String buildErrorMessage(final java.lang.Exception t, final java.lang.String thread) {
        // The builder starts with the thread text, and the rest of the message comes from ir0.a.
        return com.weldedor.android.xmediator.core.internal.ir0.a(t, new StringBuilder(thread));
    }

    public static java.lang.StringBuilder newStringBuilder(final java.lang.String thread) {
    	return new StringBuilder().append(thread);
    }

    /**
     * Adds two segments relative to the current point, (exception, y) and then (end, x), closes
     * the path and returns all of its nodes; from the origin, (1, 0) then (0, 1) traces a right
     * triangle.
     */
    public static List buildPath(final PathBuilder pathBuilder, final float exception, final float y, final float end, final float x) {
        pathBuilder.lineToRelative(exception, y);
        pathBuilder.lineToRelative(end, x);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void throwIllegalArgument(final int x, final java.lang.String s, final java.lang.Object o) {
    	// The int is appended as a char, so s "bad (", o 3 and x 41 give "bad (3)".
    	final java.lang.String message = new StringBuilder(s).append(o).append((char)x).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * Appends in the order prefix, value, middle, suffix: (7, "a=", ",", "b") gives "a=7,b".
     */
    public static void appendFields(final int value, final String prefix, final String middle, final String suffix, final StringBuilder builder) {
        builder.append(prefix);
        builder.append(value);
        builder.append(middle);
        builder.append(suffix);
    }

    public static void throwIoException(final java.lang.Object o, final java.lang.String s) throws IOException {
        throw new IOException(new StringBuilder(s).append(o).toString());
    }

	public static void throwEndOfFile() {
		// EOFException is a checked exception; passing it through rethrowUnchecked lets it escape
		// a method that declares no throws clause.
		try {
			throw new EOFException();
		} catch (final Throwable t) {
			throw MultiplexHelper.rethrowUnchecked(t);
		}
	}

	/**
	 * Because of type erasure the cast to T does nothing at run time, so any Throwable leaves as
	 * it is; the RuntimeException return type is never produced and only lets callers write throw
	 * rethrowUnchecked(t).
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws T {
		throw (T) t;
	}

    public static java.lang.String levelName(final int level) {
        switch (level) {
            // Codes outside 1 to 5 give the four-letter text "null", not a null reference.
            default:
                return "null";
            case 1:
                return "debug";
            case 2:
                return "info";
            case 3:
                return "warning";
            case 4:
                return "error";
            case 5:
                return "none";
        }
    }

    @Override
    public final java.lang.Object apply(final java.lang.Object var1) {
        // Serializes the extension to its byte form; any other argument type throws
        // ClassCastException.
        return ((MessagingClientEventExtension)var1).toByteArray();
    }

    @Override
    public final StreamExtractor[] createExtractors() {
        // Each call returns a new one-element array with a new extractor.
        return new StreamExtractor[]{new DefaultStreamExtractor()};
    }

    @Override
    public final java.lang.Object get() {
        Handler handler = MainThreadHandler.handler;
        // Returns the same fixed message on every call.
        return "Manifest permission not found: android.permission.ACCESS_NETWORK_STATE. Check the integration.";
    }

    @Override
    public void invoke(final java.lang.Object o) {
        // States 3 and 4 only cast the listener and call getClass, so a null or a wrong type
        // throws; every other state calls onRenderedFirstFrame.
        switch(this.state) {
            case 3:
                ((AnalyticsEventListener)o).getClass();
                break;
            case 4:
                ((AnalyticsEventListener)o).getClass();
                break;
            default:
                ((Player.Listener)o).onRenderedFirstFrame();
        }
    }
}

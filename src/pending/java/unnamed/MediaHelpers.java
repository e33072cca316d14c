/*
 * Unrelated stateless helpers and single-method interface implementations. They cover
 * integer-to-mode and orientation-name mapping, exception throwers, a protobuf integer write, a
 * closed triangle path, a fixed message supplier, a constructor hook and a one-entry extractor
 * factory. The class declares no fields, so no member shares state with another.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.explorestack.protobuf.CodedOutputStream;
import com.google.android.gms.internal.measurement.zzmr;
import com.google.common.base.VerifyException;
import com.google.common.collect.ImmutableList;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.io.IOException;
import java.util.List;

public final class MediaHelpers implements ValueSupplier, ObjectConstructor, ListenerHolder.ListenerCallback, ExtractorListFactory {
    /**
     * Maps 1 to 0, 2 to 1 and 3 to 3. Any other value reaches throw null, which raises a
     * NullPointerException.
     */
    public static int toMode(int value) {
        if (value != 1) {
            if (value != 2) {
                if (value == 3) {
                    return 3;
                }
                throw null;
            }
            return 1;
        }
        return 0;
    }

    public static void throwVerifyException(String message) {
        throw new VerifyException(message);
    }

    /**
     * The return value is size plus extraSize; it does not depend on what was written. For
     * example, sizes 4 and 2 give 6.
     */
    public static int writeInteger(Integer value, CodedOutputStream codedOutputStream, int size, int extraSize) throws IOException {
        codedOutputStream.M(value);
        return size + extraSize;
    }

    public static String orientationName(int orientation) {
        if (orientation == 1) {
            return "PORTRAIT";
        }
        if (orientation == 2) {
            return "LANDSCAPE_90";
        }
        // Any value other than 1, 2 or 3 yields the four-letter text "null", not a null reference.
        return orientation != 3 ? "null" : "LANDSCAPE_270";
    }

    @Override
    public Object get() {
        // Every call returns the same constant message.
        return "ResourceSource don't found. Set one of: html, xml";
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        return ConstructorConstructor.t();
    }

    /**
     * Adds two lines from the builder's current point, through (x1, y1) to (x2, y2), then closes
     * the figure back to its start. It returns the builder's full node list, including any nodes
     * added earlier.
     */
    public static List buildPath(PathBuilder pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.lineTo(x1, y1);
        pathBuilder.lineTo(x2, y2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    @Override
    public void invoke(Object listener) {
        ((ActionHolder) listener).getClass();
    }

    @Override
    public StreamExtractor[] createExtractors() {
        TimestampState timestampState = new TimestampState(0L);
        // Builds a single extractor with a TimestampState of 0 and a ChunkConfig holding an empty
        // list. Each call creates new instances.
        return new StreamExtractor[]{new ModuleExtractor(1, 1, ka3.a_2.a, timestampState, new ChunkConfig(0, ImmutableList.of()))};
    }

    public static void throwMeasurementException(String message) throws zzmr {
        throw new zzmr(message);
    }
}

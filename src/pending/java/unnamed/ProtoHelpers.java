/*
 * Collection of static helpers plus small implementations of four single-method interfaces. The
 * static methods write a string field, merge Structs, concatenate strings, and throw exceptions
 * with assembled messages; every throw helper ends by throwing and never returns normally.
 */
package unnamed;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.explorestack.protobuf.CodedOutputStream;
import com.explorestack.protobuf.Struct;
import com.explorestack.protobuf.z;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.io.IOException;

public final class ProtoHelpers implements ValueSupplier, ObjectConstructor, ListenerSet.Event, Interpolator {
    /**
     * Writes the raw string at index under fieldNumber, then returns size plus extra. The result
     * is only that sum and does not include the bytes written.
     */
    public static int writeStringAndSum(RawStringList list, int index, CodedOutputStream codedOutputStream, int fieldNumber, int size, int extra) throws IOException {
        z.writeString(codedOutputStream, fieldNumber, list.getRaw(index));
        return size + extra;
    }

    public static Struct mergeStructs(Struct struct, Struct struct2) {
        // Copies the first Struct, merges the second into it, and uses buildPartial so no
        // initialization check is run.
        return Struct.newBuilder(struct).mergeFrom(struct2).buildPartial();
    }

    public static String concat(String str, String str2, boolean z) {
        // Places the boolean between the two strings: concat("a=", ";", true) gives "a=true;".
        return new StringBuilder(str).append(z).append(str2).toString();
    }

    public static void throwInvalidRead(int i, Object obj) {
        // The message names the stream object and the invalid count that its read returned.
        String message = obj + "#read(byte[]) returned invalid result: " + i + "\nThe InputStream implementation is buggy.";
        throw new IllegalStateException(message);
    }

    public static void throwInvalidArgument(int i, String str, Object obj, Object obj2, Object obj3) {
        // The int is appended last as a char, not as digits; for example, 46 adds '.' to the end
        // of the message.
        String message = new StringBuilder(str).append(obj).append(obj2).append(obj3).append((char) i).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwInvalidDouble(String str, double d) {
        throw new IllegalArgumentException(new StringBuilder(str).append(d).toString());
    }

    public static void throwInvalidFloat(String str, float f, Object obj) {
        throw new IllegalArgumentException(new StringBuilder(str).append(f).append(obj).toString());
    }

    /**
     * Mutates the caller's StringBuilder before throwing, so the builder still holds the appended
     * parts afterward.
     */
    public static void throwWithParts(StringBuilder sb, Object obj, Object obj2, Object obj3) {
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        String message = sb.toString();
        throw new IllegalStateException(message);
    }

    @Override
    public Object construct() {
        return ConstructorConstructor.j();
    }

    @Override
    public Object get() {
        // Returns the same fixed message string on every call.
        return "PlaceholderSource don't found. Set one of: name, color, gradient";
    }

    @Override
    public float getInterpolation(float f) {
        return Transition.f(f);
    }

    // only checks the argument's type
    @Override
    public void invoke(Object obj) {
        ((EventTarget) obj).getClass();
    }
}

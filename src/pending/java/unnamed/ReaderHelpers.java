/*
 * Groups unrelated helpers. One is a listener callback that signals the first rendered frame.
 * Another opens an object input stream by delegating to a static helper. The rest are static
 * routines that compute an index, or build a message and then throw it or log it.
 */
package unnamed;

import com.google.android.exoplayer2.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public final class ReaderHelpers implements ListenerRegistry.ListenerCallback, com.vungle.ads.internal.util.n {
 @Override
 public void invoke(final Object listener) {
  ((PlayerEvents.ResponseCallback)listener).onRenderedFirstFrame();
 }

 @Override
 public ObjectInputStream a(final InputStream stream) throws IOException {
  return com.vungle.ads.internal.util.o.a(stream);
 }

 /**
  * Integer division comes first, so the remainder is dropped. For example, value 10, divisor 3,
  * multiplier 4 and offset 1 give 10/3 = 3, then 3*4+1 = 13. A divisor of zero throws
  * ArithmeticException.
  */
 public static int computeIndex(final int value, final int divisor, final int multiplier, final int offset) {
   return value / divisor * multiplier + offset;
 }

 public static void throwWriteError(final int character, final long index) {
   // The message ends with the character and then its index, for example "Failed writing x at
   // index 5".
   throw new ArrayIndexOutOfBoundsException((new StringBuilder()).append((new StringBuilder()).append("Failed writing ").append((char)character).append(" at index ").toString()).append(index).toString());
 }

 public static void throwIllegalArgumentWithValue(final int value, final StringBuilder builder) {
   // The caller puts the message prefix in the builder, and the value is appended to it before the
   // throw, so the caller's builder changes too.
   builder.append(value);
   String message = builder.toString();
   throw new IllegalArgumentException(message.toString());
 }

 public static void throwIllegalState(final Object value, final String message) {
   throw new IllegalStateException((new StringBuilder(message)).append(value).toString().toString());
 }

 public static void throwIllegalArgument(final String message, final Object first, final Object second) {
   throw new IllegalArgumentException((new StringBuilder(message)).append(first).append(second).toString());
 }

 public static void logWarning(final String prefix, final String detail, final String tag) {
   Log.w(tag, (new StringBuilder(prefix)).append(detail).toString());
 }

 public static void rethrowAsRuntime(final Throwable cause) {
   // Wraps any throwable, checked or not, so callers can rethrow it without declaring it.
   throw new RuntimeException(cause);
 }
}

/*
 * Static string and exception helpers, alongside four single-method callback implementations. The
 * helpers build messages with StringBuilder and then log them or throw RuntimeException or
 * IllegalArgumentException with them. The interface methods forward to Firebase's version
 * extraction, MediaItem request-metadata restoring, or only a null check on the listener.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.ironsource.sdk.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public final class MultiInterfaceHelper
   implements CallbackSet.Action,
   LibraryVersionComponent.VersionExtractor,
   EventListenerSet.Action,
   Bundleable.Creator {
   public static String concatFormat(final int first, final int second, final String prefix, final String middle, final String suffix) {
      // For example, concatFormat(3, 4, "[", "x", "]") yields "[3x4]".
      return (new StringBuilder(prefix)).append(first).append(middle).append(second).append(suffix).toString();
   }

   public static String concatBuilder(final String prefix, final StringBuilder builder) {
      // Appending the builder copies its current text. A null prefix throws NullPointerException
      // from the StringBuilder constructor.
      return (new StringBuilder(prefix)).append((Object)builder).toString();
   }

   /**
    * Mutates the caller's builder and returns all of its accumulated text. For example, a builder
    * holding "a" with 5 and ',' gives "a5,". A null value appends "null".
    */
   public static String appendCharToBuilder(final StringBuilder builder, final Integer value, final char separator) {
      builder.append(value);
      builder.append(separator);
      return builder.toString();
   }

   /**
    * Passes the error's message to the reporter first, then returns a fresh builder seeded with
    * the prefix for the caller to finish.
    */
   public static StringBuilder appendErrorMessage(final Throwable error, final com.mbridge.msdk.video.bt.component.a_2 reporter, final Object source, final String prefix) {
      reporter.a(source, error.getMessage());
      return new StringBuilder(prefix);
   }

   public static ArrayList newArrayList(final List list) {
      // Only checks list for null, throwing NullPointerException if it is. The result is always a
      // new empty list, not a copy.
      list.getClass();
      return new ArrayList();
   }

   public static void throwLengthTooLarge(final int first, final int second) {
      StringBuilder builder = new StringBuilder();
      builder.append("Length too large: ");
      builder.append(first);
      // The two numbers are appended with no separator, so (12, 8) gives "Length too large: 128".
      builder.append(second);
      String message = builder.toString();
      throw new IllegalArgumentException(message);
   }

   /**
    * Never returns normally. The message is the prefix followed by the value's string form.
    */
   public static void throwRuntimeWith(final Object value, final String prefix) {
      throw new RuntimeException((new StringBuilder(prefix)).append(value).toString());
   }

   public static void throwWithCause(final String prefix, final Object value, final Throwable cause) {
      StringBuilder builder = new StringBuilder(prefix);
      String message = builder.append(value).toString();
      throw new RuntimeException(message, cause);
   }

   public static void logInfo(final String first, final String second, final String third, final String tag) {
      StringBuilder builder = new StringBuilder(first);
      // Logs first, second and third concatenated in that order at info level under tag.
      Logger.i(tag, builder.append(second).append(third).toString());
   }

   @Override
   public String extract(final Object context) {
      return FirebaseCommonRegistrar.d((Context)context);
   }

   @Override
   public Bundleable fromBundle(final Bundle bundle) {
      return MediaItem.RequestMetadata.a(bundle);
   }

   @Override
   public void invoke(final Object listener) {
      ((ActionHolder)listener).getClass();
   }
}

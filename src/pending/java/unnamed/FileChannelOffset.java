/*
 * At class load, looks up FileOutputStream once and resolves the raw field offset of its private
 * channel field through the UnsafeAccess accessor. It also keeps a per-thread slot for a
 * soft-referenced byte buffer. Every failure path stores -1 rather than throwing, so class
 * initialization cannot fail here.
 */
package unnamed;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;

public final class FileChannelOffset {
   public static final long channelFieldOffset;
   public static final Class<?> fileOutputStreamClass;
   /**
    * Each thread gets its own slot; the SoftReference lets the collector reclaim the array under
    * memory pressure, so a reader may find the reference cleared.
    */
   public static final ThreadLocal<SoftReference<byte[]>> threadBuffers = new ThreadLocal<>();

   static {
      Class<?> outputStreamClass;
      try {
         outputStreamClass = Class.forName("java.io.FileOutputStream");
      } catch (ClassNotFoundException e) {
         outputStreamClass = null;
      }

      fileOutputStreamClass = outputStreamClass;
      long offset;
      if (outputStreamClass != null) {
         // Offset of the private "channel" field, or -1 when it cannot be resolved
         try {
            // When the accessor reports no support, no reflection is tried at all.
            if (UnsafeAccess.supported) {
               Field channelField = outputStreamClass.getDeclaredField("channel");
               offset = UnsafeAccess.accessor.objectFieldOffset(channelField);
            } else {
               offset = -1L;
            }
         } catch (Throwable e) {
            offset = -1L;
         }
      } else {
         offset = -1L;
      }

      channelFieldOffset = offset;
   }
}

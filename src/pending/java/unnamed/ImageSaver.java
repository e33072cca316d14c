/*
 * Saves a bitmap as a JPEG through a suspend-style call that takes a continuation. Below API 29 it
 * hands the work to SaveBitmapCoroutine on the IO dispatcher and returns what withContext returns.
 * From API 29 on, it inserts a MediaStore Downloads entry and writes the bitmap into it at quality
 * 100. It then asks the media scanner to scan the file path and returns Unit.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class ImageSaver {
   public final Context context;

   public ImageSaver(Context context) {
      this.context = context;
   }

   public final Object saveBitmap(String fileName, Bitmap bitmap, CoroutineContinuation continuation) throws IOException {
      if (Build.VERSION.SDK_INT < 29) {
         return BuildersKt.withContext(Dispatchers.getIO(), new SaveBitmapCoroutine(fileName, bitmap, null), continuation);
      } else {
         File file = new File(fileName);
         ContentValues values = new ContentValues();
         // The keys are MediaStore's column names for display name, MIME type and relative path,
         // so fileName becomes the name shown in Downloads.
         values.put("_display_name", fileName);
         // A file: URI lets MimeTypeMap pull out the extension; for example, "photo.png" yields
         // "png".
         Uri fileUri = Uri.fromFile(file);
         // The MIME type is always JPEG to match the written bytes, whatever the extension
         // of fileName.
         String extension = MimeTypeMap.getFileExtensionFromUrl(fileUri.toString());
         String mimeType;
         if (extension != null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
         } else {
            mimeType = null;
         }

         values.put("mime_type", "image/jpeg");
         // The relative path places the entry in the shared Downloads folder.
         values.put("relative_path", Environment.DIRECTORY_DOWNLOADS);
         Context appContext = this.context;
         ContentResolver resolver = appContext.getContentResolver();
         Uri downloadUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
         // When insert returns null, nothing is written or scanned, and Unit is still returned.
         if (downloadUri != null) {
            OutputStream stream = resolver.openOutputStream(downloadUri);
            // When no stream opens, the write is skipped, but the scan below still runs.
            if (stream != null) {
               OutputStream output = stream;

               try {
                  bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                  output.flush();
                  Unit result = Unit.INSTANCE;
               } catch (Throwable error) {
                  try {
                     throw error;
                  } finally {
                     CoroutineHelpers.closeFinally(output, error);
                  }
               }

               // Reached only after compress and flush both succeed.
               output.close();
            }

            // Scans the plain path built from fileName, not the MediaStore URI; ScanLogListener
            // receives the scan callback.
            MediaScannerConnection.scanFile(appContext, new String[]{file.toString()}, (String[])null, new ScanLogListener());
         }

         return Unit.INSTANCE;
      }
   }
}

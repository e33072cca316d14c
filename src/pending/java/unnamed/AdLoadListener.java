/*
 * Callback that receives the outcome of one record upload task; both arguments are declared
 * non-null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface AdLoadListener {
  void onResult(@NotNull RecordUploadTask task, @NotNull UploadResult result);
}

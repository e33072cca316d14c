/*
 * Loads a ResourcesProvider from a resources table read through the given descriptor, with no
 * assets, and lets I/O failures propagate as IOException.
 */
package unnamed;

import android.content.res.loader.ResourcesProvider;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class ResourcesLoaderUtils {
  public static ResourcesProvider loadResourcesProvider(ParcelFileDescriptor parcelFileDescriptor)
      throws IOException {
    return ResourcesProvider.loadFromTable(parcelFileDescriptor, /* assets= */ null);
  }
}

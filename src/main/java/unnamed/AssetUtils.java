/*
 * Static helpers over platform APIs: one opens an image-typed asset file descriptor for a content
 * URI, and the other sets a render node's vertical pivot.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.graphics.RenderNode;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;

public final class AssetUtils {

	public static AssetFileDescriptor openAssetFile(
			final ContentResolver contentResolver, final Uri uri, final Bundle opts) throws FileNotFoundException {
		// Asks the provider for any image MIME type with no cancellation signal; a
		// FileNotFoundException from the provider propagates to the caller.
		return contentResolver.openTypedAssetFile(uri, "image/*", opts, null);
	}

	public static void applyPivotY(final RenderNode renderNode, float pivotY) {
		renderNode.setPivotY(pivotY);
	}

}

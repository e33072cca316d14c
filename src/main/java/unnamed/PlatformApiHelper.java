package unnamed;

import android.graphics.RenderNode;
import android.media.MediaFormat;
import android.view.inspector.PropertyMapper;
import android.webkit.WebView;

/**
 * Each method wraps a single platform call, so its effect is exactly that call's effect.
 */
public final class PlatformApiHelper {

  /**
   * Returns the PCM encoding stored under the "exo-pcm-encoding" key of the given
   * {@link MediaFormat}, or -1 if it is not set.
   */
  public static int getPcmEncoding(MediaFormat mediaFormat) {
    return mediaFormat.getInteger("exo-pcm-encoding", -1);
  }

  public static int mapCheckMarkTintMode(PropertyMapper mapper, int attributeId) {
    // Maps the checkMarkTintMode property as an object and returns the id assigned to it.
    return mapper.mapObject("checkMarkTintMode", attributeId);
  }

  public static void applyClipToBounds(RenderNode node, boolean clipToBounds) {
    node.setClipToBounds(clipToBounds);
  }

  public static void clearRenderProcessClient(WebView webView) {
    // Passing null removes any render process client set earlier.
    webView.setWebViewRenderProcessClient(null);
  }
}

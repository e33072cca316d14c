/*
 * Turns the adapter's write result into a call on the listener, which is cast to
 * WebViewCompletion, so any other listener type throws. It calls fail() on cancel, on error or
 * when no pages came back, and otherwise passes the PDF's absolute path to success. Each failure
 * is logged before the base class is notified.
 */
package android.print;

import android.util.Log;

import com.meltatia.webview.WebViewCompletion;

import java.io.File;

/**
 * Reports the outcome of writing the PDF to the listener.
 */
public final class WriteCallback extends PrintDocumentAdapter.WriteResultCallback {
    public WriteCallback(LayoutCallback layoutCallback) {
      _layoutCallback = layoutCallback;
    }

    @Override
    public void onWriteCancelled() {
      Log.e("MeltatiaPdfPrinter", "PDF print failed because it was cancelled.");
      super.onWriteCancelled();
      ((WebViewCompletion)_layoutCallback.listener).fail();
    }

    @Override
    public void onWriteFailed(CharSequence error) {
      Log.e("MeltatiaPdfPrinter", "PDF print failed with error: " + error);
      super.onWriteFailed(error);
      ((WebViewCompletion)_layoutCallback.listener).fail();
    }

    @Override
    public void onWriteFinished(PageRange[] pages) {
      final var layoutCallback = _layoutCallback;
      final var listener = layoutCallback.listener;
      super.onWriteFinished(pages);
      // An empty page array means nothing was written, so the finished write still counts as a
      // failure.
      if (pages.length > 0) {
        var filePath = new File(layoutCallback.file, layoutCallback.fileName).getAbsolutePath();
        ((WebViewCompletion)listener).success.accept(filePath);
      } else {
        Log.e("MeltatiaPdfPrinter", "PDF print write finished but there are no pages.");
        ((WebViewCompletion)listener).fail();
      }
    }

    private final LayoutCallback _layoutCallback;
}

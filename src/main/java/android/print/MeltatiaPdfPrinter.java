/*
 * Starts a PDF print: print builds a LayoutCallback for the directory, file name and listener,
 * then asks the adapter to lay out with the stored attributes. Writing then runs from
 * LayoutCallback once layout finishes.
 */
package android.print;

import java.io.File;

/**
 * Prints the pages of a document adapter into a PDF file.
 */
public class MeltatiaPdfPrinter {
    public MeltatiaPdfPrinter(PrintAttributes printAttributes) {
      _printAttributes = printAttributes;
    }

    public void print(PrintDocumentAdapter printAdapter, File directory, String fileName, PrintResultListener listener) {
        LayoutCallback layoutCallback = new LayoutCallback(this, printAdapter, directory, fileName, listener);
        printAdapter.onLayout(null, _printAttributes, null, layoutCallback, null);
    }

    public final PrintAttributes _printAttributes;

    static public interface PrintResultListener {}
}

/*
 * Runs MeltatiaPdfPrinter under Robolectric and checks each print's outcome through a
 * WebViewCompletion that appends "success <path>" or "fail" to results. Each test prints one
 * adapter into a folder under a temporary root, then asserts on results and on the file written.
 * The cases cover creating missing folders and counting pages, overwriting a longer file with a
 * shorter one, and three failures: failed layout, a target that is not a folder, and a write that
 * yields no pages. JUnit builds a new test instance per method, so results starts empty in each
 * test.
 */
package android.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import com.meltatia.webview.WebViewCompletion;
import com.rennolin.sunshineisland.example.PluginsExample;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeltatiaPdfPrinterTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private final List<String> results = new ArrayList<>();
    private final WebViewCompletion completion =
            new WebViewCompletion(path -> results.add("success " + path), () -> results.add("fail"));
    /**
     * A4 at 300 dpi with no margins, shared by every print in these tests.
     */
    private final PrintAttributes attributes = new PrintAttributes.Builder()
            .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
            .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 300, 300))
            .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
            .build();

    @Test
    public void printsTwoPagesIntoNewFolder() throws Exception {
        // Neither "prints" nor "today" exists under the temporary root, so success here shows the
        // printer creates missing parent folders.
        File folder = new File(temp.getRoot(), "prints/today");
        new MeltatiaPdfPrinter(attributes).print(new PluginsExample.TwoPageAdapter("Doc"), folder, "doc.pdf", completion);

        File pdf = new File(folder, "doc.pdf");
        // Exactly one callback is expected, the success one, carrying the absolute path of the
        // written file.
        assertEquals(List.of("success " + pdf.getAbsolutePath()), results);
        // ISO-8859-1 maps each byte to one char, so binary PDF content can be checked for its
        // header as text.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF-"));
        assertEquals(2, PluginsExample.countPages(pdf));
    }

    @Test
    public void reprintOverALongerPdfLeavesNoOldBytes() throws Exception {
        // The longer title gives a larger first file, and the second print reuses the same name
        // over it.
        new MeltatiaPdfPrinter(attributes).print(new PluginsExample.TwoPageAdapter("A much longer document title"), temp.getRoot(), "doc.pdf", completion);
        new MeltatiaPdfPrinter(attributes).print(new PluginsExample.TwoPageAdapter("Doc"), temp.getRoot(), "doc.pdf", completion);

        File pdf = new File(temp.getRoot(), "doc.pdf");
        assertEquals(List.of("success " + pdf.getAbsolutePath(), "success " + pdf.getAbsolutePath()), results);
        String text = new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1");
        // The first "%%EOF" must sit exactly six chars before the end: a 1000-char file must have
        // it at 994, so no bytes from the longer file remain after the new end marker.
        assertEquals(text.length() - "%%EOF\n".length(), text.indexOf("%%EOF"));
    }

    @Test
    public void failedLayoutFails() {
        PrintDocumentAdapter failsLayout = new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                    CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
                // Layout fails here, so the print must report a single "fail" and no success.
                callback.onLayoutFailed("no layout");
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                    CancellationSignal cancellationSignal, WriteResultCallback callback) {
            }
        };
        new MeltatiaPdfPrinter(attributes).print(failsLayout, temp.getRoot(), "doc.pdf", completion);
        assertEquals(List.of("fail"), results);
    }

    @Test
    public void unwritableFolderOrNoPagesFail() throws Exception {
        // newFile creates a plain file, so passing it as the folder must fail rather than write
        // inside it.
        File notAFolder = temp.newFile("taken");
        new MeltatiaPdfPrinter(attributes).print(new PluginsExample.TwoPageAdapter("Doc"), notAFolder, "doc.pdf", completion);
        assertEquals(List.of("fail"), results);

        // Cleared so the next assertion sees only the second print's outcome.
        results.clear();
        PrintDocumentAdapter writesNoPages = new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                    CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
                callback.onLayoutFinished(new PrintDocumentInfo.Builder("empty").build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                    CancellationSignal cancellationSignal, WriteResultCallback callback) {
                // Layout succeeds but the write reports an empty page range, which the printer
                // must treat as failure.
                callback.onWriteFinished(new PageRange[0]);
            }
        };
        new MeltatiaPdfPrinter(attributes).print(writesNoPages, temp.getRoot(), "empty.pdf", completion);
        assertEquals(List.of("fail"), results);
    }
}

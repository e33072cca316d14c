/*
 * Runs once the adapter has finished layout. It opens a PDF named fileName inside the directory
 * held in file, then asks the adapter to write every page into it through a WriteCallback that
 * points back here. Layout failure or cancellation is also handed to a new WriteCallback, so the
 * listener learns every outcome the same way. WriteCallback reads listener, file and fileName from
 * this object.
 */
package android.print;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;

/**
 * Once layout is done, writes all pages into the target file.
 */
public final class LayoutCallback extends PrintDocumentAdapter.LayoutResultCallback {
    public LayoutCallback(MeltatiaPdfPrinter meltatiaPdfPrinter, PrintDocumentAdapter printAdapter, File file, String fileName, MeltatiaPdfPrinter.PrintResultListener listener) {
      this.adapter = printAdapter;
      this.file = file;
      this.fileName = fileName;
      this.listener = listener;
    }

    @Override
    public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
        PageRange[] pages = {PageRange.ALL_PAGES};
        var file = this.file;
        if (!file.exists()) {
            // The directory chain is created first because the PDF is opened inside it.
            file.mkdirs();
        }
        ParcelFileDescriptor fileDescriptor = null;
        File destFile = new File(file, fileName);
        // If creating or opening the file fails, the error is logged and the write is reported
        // as failed.
        try {
            // An existing file is reused, with its old content cleared.
            destFile.createNewFile();
            fileDescriptor = ParcelFileDescriptor.open(destFile, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_TRUNCATE);
        } catch (Exception e) {
            Log.e("MeltatiaPdfPrinter", "Failed to open ParcelFileDescriptor", e);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        WriteCallback writeResultCallback = new WriteCallback(this);
        // A null descriptor means the open step threw, so writing is skipped and the listener is
        // told of failure.
        if (fileDescriptor == null) {
            writeResultCallback.onWriteFailed("Failed to open ParcelFileDescriptor");
            return;
        }
        this.adapter.onWrite(pages, fileDescriptor, cancellationSignal, writeResultCallback);
    }

    @Override
    public void onLayoutFailed(CharSequence error) {
        new WriteCallback(this).onWriteFailed(error);
    }

    @Override
    public void onLayoutCancelled() {
        new WriteCallback(this).onWriteCancelled();
    }

    public final PrintDocumentAdapter adapter;
    /**
     * Holds the directory, not the PDF itself; the PDF path is this directory joined with
     * fileName.
     */
    public final File file;
    public final String fileName;
    public final MeltatiaPdfPrinter.PrintResultListener listener;
}

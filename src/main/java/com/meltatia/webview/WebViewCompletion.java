package com.meltatia.webview;

import android.print.MeltatiaPdfPrinter;

import java.util.function.Consumer;

/**
 * Completion of a PDF print: {@link #success} receives the path of the written file, {@link #fail()}
 * runs the failure action.
 */
public class WebViewCompletion implements MeltatiaPdfPrinter.PrintResultListener {
    public final Consumer<String> success;
    private final Runnable failure;

    public WebViewCompletion(Consumer<String> success, Runnable failure) {
        this.success = success;
        this.failure = failure;
    }

    public void fail() {
        failure.run();
    }
}

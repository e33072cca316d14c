/*
 * Persists error reports as JSON files in the app's cache directory and lists them back.
 * writeError converts a report with EventJsonMapper and writes it to
 * xmediator-errors/error-<id>.json. listErrorFiles returns the files in that folder whose names
 * match the same pattern, so written reports are what the list finds. Both methods create the
 * folder when it is absent.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class ErrorReportStore implements ErrorReportRepository {

    public final Application application;
    public final Clock clock;

    public ErrorReportStore(Application application, Clock clock) {
        this.application = application;
        this.clock = clock;
        Executors.newSingleThreadExecutor();
    }

    public void writeError(ErrorReport errorReport) {
        try {
            JSONObject errorEvent = EventJsonMapper.toJson(errorReport);
            String errorId = errorReport.id;
            File errorDir = new File(application.getApplicationContext().getCacheDir(), "xmediator-errors");
            if (!errorDir.exists()) {
                // The result of mkdir is not checked; if the folder cannot be created, the
                // FileWriter below throws and the catch drops the report.
                errorDir.mkdir();
            }
            // A report with id 42 goes to error-42.json, and writing the same id again truncates
            // and replaces that file.
            File errorFile = new File(errorDir, "error-" + errorId + ".json");
            try (FileWriter fw = new FileWriter(errorFile)) {
                fw.write(errorEvent.toString());
            }
        } catch (Throwable ignored) {
            // errors are ignored
        }
    }

    public List listErrorFiles() {
        File errorDir = new File(application.getApplicationContext().getCacheDir(), "xmediator-errors");
        if (!errorDir.exists()) {
            errorDir.mkdir();
        }
        // When the directory cannot be listed, list returns null and an empty list is returned
        // instead.
        String[] paths = errorDir.list();
        if (paths != null) {
            List<String> errorFileNames = new ArrayList<>();
            for (String fileName : paths) {
                // Both checks are case-sensitive: error-7.json is kept, while Error-7.json or
                // error-7.json.tmp is left out.
                if (StringsKt.startsWith(fileName, "error-", false)) {
                    errorFileNames.add(fileName);
                }
            }
            List<String> jsonFiles = new ArrayList<>();
            for (String fileName : errorFileNames) {
                if (StringsKt.endsWith(fileName, ".json", false)) {
                    jsonFiles.add(fileName);
                }
            }
            List<File> errorFiles = new ArrayList<>();
            for (String fileName : jsonFiles) {
                errorFiles.add(new File(errorDir, fileName));
            }
            return errorFiles;
        }
        return CollectionsKt.emptyList();
    }
}

package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import unnamed.tu0;

public final class ErrorReportStore implements ErrorReportRepository {

    public final Application application;
    public final ErrorLogger errorLogger;

    public ErrorReportStore(Application application, DefaultErrorLogger errorLogger) {
        this.application = application;
        this.errorLogger = errorLogger;
        Executors.newSingleThreadExecutor();
    }

    public void writeError(ErrorReport errorReport) {
        // Every failure, including a directory that cannot be created, is swallowed, and the
        // report is then lost without notice.
        try {
            JSONObject errorEvent = EventJsonMapper.toJson(errorReport);
            String errorId = errorReport.id;
            File errorDir = new File(application.getApplicationContext().getCacheDir(), "xmediator-errors");
            if (!errorDir.exists()) {
                errorDir.mkdir();
            }
            // One file per report id, so a second report with the same id overwrites the first.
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
        // When the directory cannot be listed, list returns null and tu0.b is returned instead.
        String[] paths = errorDir.list();
        if (paths != null) {
            List<String> errorFileNames = new ArrayList<>();
            for (String str : paths) {
                String str2 = str;
                // Only names matching both the "error-" and ".json" parts written by writeError
                // are kept.
                if (kotlin.text.b.r(str2, "error-", false)) {
                    errorFileNames.add(str2);
                }
            }
            List<String> jsonFiles = new ArrayList<>();
            for (String str3 : errorFileNames) {
                if (kotlin.text.b.j(str3, ".json", false)) {
                    jsonFiles.add(str3);
                }
            }
            List<File> errorFiles = new ArrayList<>();
            for (String str4 : jsonFiles) {
                errorFiles.add(new File(errorDir, str4));
            }
            return errorFiles;
        }
        return tu0.b;
    }
}

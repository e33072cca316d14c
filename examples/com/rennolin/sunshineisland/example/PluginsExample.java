/*
 * Runs five small plug-in jobs against one activity, in a fixed order: cheat broadcasts, Unity
 * helper lookups, PDF printing, cloud-game dev values, and once-only result delivery. Each job
 * queues work on the Robolectric main looper and drains it with idle, so that job's callbacks
 * print before the next job starts. The Unity job clears UnityPlayer.currentActivity and then
 * restores it. The cloud job changes shared test state (the package's system flag, a bound
 * service, a content provider) and turns the cloud flag back off at its end. TwoPageAdapter hands
 * the printer a PDF built by hand, and countPages reads the page count back from the written file.
 */
package com.rennolin.sunshineisland.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.MeltatiaPdfPrinter;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import app.callbacks.InvokeOnceRunnable;
import app.callbacks.ResultHandler;

import com.meltatia.webview.WebViewCompletion;
import com.mivivia.unitycore.unityutils.UnityUtils;
import com.rennolin.cheats.CheatCommandReceiver;
import com.samsung.android.game.cloudgame.dev.sdk.CloudDevCallback;
import com.samsung.android.game.cloudgame.dev.sdk.CloudDevSdk;
import com.samsung.android.game.cloudgame.dev.sdk.Kind;
import com.samsung.android.game.cloudgame.dev.service.CloudDevDataProvider;
import com.samsung.android.game.cloudgame.dev.service.CloudDevService;
import com.unity3d.player.UnityPlayer;

import kotlin.Unit;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.StatusResult;

/**
 * Jobs 2 to 6, the game's small plug-ins: cheat commands, Unity helpers, PDF printing, cloud-game
 * dev values, delivering a result once.
 */
public class PluginsExample {
    /**
     * The same package is used as the intent's target package and as the bound component's
     * package, so the shadow's binding matches the intent the SDK sends.
     */
    public static final String DEV_SERVICE_PACKAGE = "com.samsung.android.game.cloudgame.dev.service";

    public static void run(Activity activity) throws Exception {
        cheats(activity);
        unityUtils(activity);
        printPdf(activity);
        cloudDev(activity);
        invokeOnce();
    }

    /**
     * The main looper is paused under Robolectric, so posted runnables and broadcasts run only
     * when it is idled.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Job 2: the game registers the receiver for its GameObject; a broadcast's "cmd" reaches it.
    static void cheats(Activity activity) {
        // The receiver is registered and the broadcasts are sent with this one action string, the
        // package name followed by ".CHEAT".
        String action = activity.getPackageName() + ".CHEAT";
        activity.registerReceiver(new CheatCommandReceiver("CheatsListener"), new IntentFilter(action),
                Context.RECEIVER_EXPORTED);
        // The four cases are two real commands, an empty command and no extra at all; the message
        // marks the last two as sending nothing.
        for (String cmd : new String[] {"add_coins 500", "unlock_all_islands", "", null}) {
            Intent intent = new Intent(action);
            if (cmd != null) {
                intent.putExtra("cmd", cmd);
            }
            System.out.println("== cheat broadcast " + (cmd == null ? "without cmd" : "cmd=\"" + cmd + "\"")
                    + (cmd == null || cmd.isEmpty() ? " (sends nothing)" : ""));
            activity.sendBroadcast(intent);
            // Idling after each send lets the receiver handle this broadcast before the next
            // intent is built.
            idle();
        }
    }

    // Job 3: Unity helpers.
    static void unityUtils(Activity activity) {
        UnityUtils.callUnity("UtilsListener", "OnMessage", "hello from UnityUtils");
        System.out.println("== UnityUtils.getUnityActivity() = " + UnityUtils.getUnityActivity().getClass().getName()
                + ", getUnityContext() = " + UnityUtils.getUnityContext().getClass().getName());
        // With currentActivity cleared, the helpers show their answers when no activity exists;
        // the next assignment puts the activity back for the later jobs.
        UnityPlayer.currentActivity = null;
        System.out.println("== before an activity: getUnityActivity() = " + UnityUtils.getUnityActivity()
                + ", getUnityContext() = " + UnityUtils.getUnityContext());
        UnityPlayer.currentActivity = activity;
    }

    // Job 4: print a two-page document to a PDF file.
    static void printPdf(Activity activity) {
        // The settings are A4 at 300 dpi with no margins; TwoPageAdapter.onLayout reads the media
        // size from them.
        PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 300, 300))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build();
        File folder = new File(activity.getFilesDir(), "prints");
        new MeltatiaPdfPrinter(attributes).print(new TwoPageAdapter("Island report"), folder, "island-report.pdf",
                new WebViewCompletion(
                        path -> System.out.println("== PDF success(" + path + "), " + new File(path).length()
                                + " bytes, " + countPages(new File(path)) + " pages"),
                        () -> System.out.println("== PDF fail()")));
        // The first print's output file is passed as the folder here, so the printer gets a folder
        // path that is really a file and this run ends in the fail callback.
        File notAFolder = new File(folder, "island-report.pdf");
        System.out.println("== printing into " + notAFolder + "/ (a file, so the folder can't be written)");
        new MeltatiaPdfPrinter(attributes).print(new TwoPageAdapter("Island report"), notAFolder, "again.pdf",
                new WebViewCompletion(
                        path -> System.out.println("== PDF success(" + path + ")"),
                        () -> System.out.println("== PDF fail()")));
    }

    // Job 5: cloud-game dev values from the device's dev service and its data provider.
    static void cloudDev(Activity activity) {
        CloudDevCallback callback = new CloudDevCallback() {
            @Override
            public void onSuccess(String tag, Map<String, String> kinds) {
                System.out.println("== CloudDevCallback.onSuccess(" + tag + ", " + kinds + ")");
            }

            @Override
            public void onError(String tag, String reason) {
                System.out.println("== CloudDevCallback.onError(" + tag + ", " + reason + ")");
            }
        };
        // The first request runs before the cloud flag and the dev service exist, so the printout
        // shows the answers on a store build.
        System.out.println("== isCloudEnvironment (store build) = " + CloudDevSdk.INSTANCE.isCloudEnvironment(activity));
        CloudDevSdk.INSTANCE.request(activity, "island", Arrays.asList(Kind.GAID, Kind.IS_USER_AGREED), callback);

        // The app is marked a cloud build, the service is bound and the values are seeded before
        // the second round of calls.
        setCloudBuild(activity, true);
        installDevService(activity);
        CloudDevService.values(activity).edit()
                .putString(Kind.GAID, "6f1c2a4e-93b7-4d0a-8e55-0c7d9b31a2f4")
                .putString(Kind.IS_USER_AGREED, "true")
                .putString(Kind.UTM, "utm_source=cloud_launcher")
                .putString(Kind.LOGIN_ACCOUNT_TYPE, "guest")
                .apply();
        System.out.println("== isCloudEnvironment (cloud build) = " + CloudDevSdk.INSTANCE.isCloudEnvironment(activity));
        CloudDevSdk.INSTANCE.request(activity, "island", Arrays.asList(Kind.GAID, Kind.IS_USER_AGREED), callback);
        Map<String, String> data = new LinkedHashMap<>();
        data.put(Kind.UTM, "utm_source=island_event");
        CloudDevSdk.INSTANCE.send(activity, "island", data, callback);
        // Idling delivers the request and send callbacks before the service is taken away.
        idle();

        // Once the action is unbindable, the next send goes down the path where binding fails.
        removeDevService(activity);
        System.out.println("== dev service removed");
        CloudDevSdk.INSTANCE.send(activity, "island", data, callback);
        idle();
        // The system flag is cleared again so later jobs see a store build.
        setCloudBuild(activity, false);
    }

    /** Marks the installed app as a system app (a cloud build) or not. */
    public static void setCloudBuild(Context context, boolean cloud) {
        // getInternalMutablePackageInfo returns the shadow package manager's own record, so the
        // flag change is seen by later lookups of this package.
        ApplicationInfo info = shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName()).applicationInfo;
        // Only the FLAG_SYSTEM bit is set or cleared; every other bit in flags keeps its value.
        info.flags = cloud ? info.flags | ApplicationInfo.FLAG_SYSTEM : info.flags & ~ApplicationInfo.FLAG_SYSTEM;
    }

    /** Puts the device's dev service and its data provider in place. */
    public static void installDevService(Context context) {
        Intent intent = new Intent(CloudDevService.ACTION_START).setPackage(DEV_SERVICE_PACKAGE);
        // The service is built and created, and its onBind binder is the one handed out when
        // bindService is called with this intent.
        IBinder binder = Robolectric.buildService(CloudDevService.class, intent).create().get().onBind(intent);
        ShadowApplication application = shadowOf((Application) context.getApplicationContext());
        application.setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(DEV_SERVICE_PACKAGE, CloudDevService.class.getName()), binder);
        // As on Android, unbinding reports no disconnect (Robolectric's default does).
        application.setUnbindServiceCallsOnServiceDisconnected(false);
        // The provider is registered under its authority so the SDK's queries reach it.
        Robolectric.setupContentProvider(CloudDevDataProvider.class, CloudDevDataProvider.AUTHORITY);
    }

    /** Without the dev service, binding to it fails, as on a device where it is not installed. */
    public static void removeDevService(Context context) {
        // After this, bindService for the start action returns false, as it would on a device
        // where the service is not installed.
        shadowOf((Application) context.getApplicationContext()).declareActionUnbindable(CloudDevService.ACTION_START);
    }

    // Job 6: a result goes to its target once, however often the runnables run.
    static void invokeOnce() {
        // The lambda returns Unit.INSTANCE because the handler takes a Kotlin function type.
        ResultHandler handler = new ResultHandler(result -> {
            System.out.println("== delivered StatusResult(" + result.code + ", " + result.message + ")");
            return Unit.INSTANCE;
        });
        InvokeOnceRunnable first = new InvokeOnceRunnable(handler, new StatusResult(0, "reward granted"));
        InvokeOnceRunnable late = new InvokeOnceRunnable(handler, new StatusResult(-1, "timed out"));
        Handler main = new Handler(Looper.getMainLooper());
        // The same runnable is posted twice with another one between them, and both wrappers share
        // one handler, so the printout shows which of the three runs reached the target.
        main.post(first);
        main.post(late);
        main.post(first);
        System.out.println("== InvokeOnceRunnable: posted three runs on one handler");
        // Idling runs the three posts in the order they were posted.
        idle();
    }

    public static int countPages(File pdf) {
        try {
            String text = new String(java.nio.file.Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
            // The pattern matches "/Type /Page" but not "/Type /Pages", so the page tree node is
            // not counted. Limit -1 keeps trailing empty pieces, so the count is pieces minus one:
            // two page objects give 3 pieces, which gives 2. An unreadable file gives -1.
            return text.split("/Type /Page\\b(?!s)", -1).length - 1;
        } catch (IOException e) {
            return -1;
        }
    }

    /**
     * A document of two text pages, laid out on the printer's media size. Android's PDF canvas
     * (PdfDocument) is native code that Robolectric lacks, and WebView gives no print adapter there,
     * so this adapter writes the PDF's few objects itself.
     */
    public static class TwoPageAdapter extends PrintDocumentAdapter {
        private final String title;
        /**
         * The defaults are A4 in points (72 per inch) and are used when layout gets no media size.
         */
        private int widthPt = 595;
        private int heightPt = 842;

        public TwoPageAdapter(String title) {
            this.title = title;
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
            PrintAttributes.MediaSize size = newAttributes.getMediaSize();
            if (size != null) {
                // Mils are thousandths of an inch, so points are mils × 72 / 1000. For example
                // 8500 × 11000 mils gives 612 × 792 points, with integer division rounding down.
                widthPt = size.getWidthMils() * 72 / 1000;
                heightPt = size.getHeightMils() * 72 / 1000;
            }
            // The callback is told there are two pages and that the layout changed.
            callback.onLayoutFinished(new PrintDocumentInfo.Builder(title)
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(2).build(), true);
        }

        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                CancellationSignal cancellationSignal, WriteResultCallback callback) {
            if (destination == null) {
                callback.onWriteFailed("no file to write to");
                return;
            }
            try {
                new FileOutputStream(destination.getFileDescriptor())
                        .write(pdf(title + " - page 1 of 2", title + " - page 2 of 2"));
                // The range 0 to 1 reports both pages as written.
                callback.onWriteFinished(new PageRange[] {new PageRange(0, 1)});
            } catch (IOException e) {
                callback.onWriteFailed(e.getMessage());
            }
        }

        /**
         * Objects are numbered from 1: 1 is the catalog, 2 the page tree, 3 the font, then page i
         * is 4+2i and its content 5+2i. For two pages the kids are "4 0 R 6 0 R", the contents are
         * 5 and 7, and there are 7 objects in all.
         */
        private byte[] pdf(String... pageTexts) {
            List<String> objects = new ArrayList<>();
            StringBuilder kids = new StringBuilder();
            for (int i = 0; i < pageTexts.length; i++) {
                kids.append(4 + 2 * i).append(" 0 R ");
            }
            objects.add("<< /Type /Catalog /Pages 2 0 R >>");
            objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pageTexts.length + " >>");
            objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
            for (int i = 0; i < pageTexts.length; i++) {
                // The text is set in 24-point F1, 72 points from the left and 96 below the top; on
                // the default 842-point height that is y = 746.
                String content = "BT /F1 24 Tf 72 " + (heightPt - 96) + " Td (" + pageTexts[i] + ") Tj ET";
                objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + widthPt + " " + heightPt + "]"
                        + " /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * i) + " 0 R >>");
                // /Length counts chars, which equals the byte count because write encodes each
                // char as one ISO-8859-1 byte.
                objects.add("<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The xref table has one more entry than there are objects, because entry 0 is the
            // free-list head with generation 65535.
            StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
            write(out, "%PDF-1.4\n");
            for (int i = 0; i < objects.size(); i++) {
                // The offset is taken before the object is written, so each entry points at its "n
                // 0 obj" line. It is zero-padded to 10 digits to fit the fixed-width xref entry.
                xref.append(String.format("%010d 00000 n \n", out.size()));
                write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
            }
            // startxref must hold the byte offset of the "xref" keyword, which is taken here, just
            // after the last object is written.
            int xrefOffset = out.size();
            write(out, xref + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n"
                    + xrefOffset + "\n%%EOF\n");
            return out.toByteArray();
        }

        private static void write(ByteArrayOutputStream out, String text) {
            // ISO-8859-1 writes one byte per char, which keeps the offsets taken from out.size()
            // in step with the text.
            out.writeBytes(text.getBytes(StandardCharsets.ISO_8859_1));
        }
    }
}

/*
 * Runs once an activity's window is attached and measured. It reads the decor view size and
 * derives a video size from it. It saves that size in shared preferences, copies the screen and
 * video sizes into the current session record if one exists, and then queues a worker task. Each
 * log line is written only when AsyncHost.evaluate for its aspect returns the constant with
 * ordinal 0.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.smartlook.sdk.smartlook.core.api.model.LogListener;
import com.smartlook.sdk.smartlook.util.logging.annotation.LogAspect;
import com.smartlook.sdk.smartlook.util.logging.annotation.LogSeverity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SessionVideoSizeHandler extends FunctionBase implements Function1 {
    public final SessionHandler owner;

    public final Activity activity;

    public SessionVideoSizeHandler(SessionHandler owner, Activity activity) {
        super(1);
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object attached) {
        LogListener logListener = AsyncHost.logListener;
        LogAspect logAspect = LogAspect.SESSION;
        LogSeverity logSeverity = LogSeverity.DEBUG;
        if (AsyncHost.evaluate(logAspect, false, logSeverity).ordinal() == 0) {
            AsyncHost.log(logAspect, logSeverity, "SessionHandler", "processNewActivity() activity is attached to a window and measured, [logAspect: " + logAspect + ']');
        }
        Activity activity = this.activity;
        // Width and height are the decor view's pixel size after layout, and both the metadata and
        // the ratio below use them.
        int width = activity.getWindow().getDecorView().getWidth();
        int height = activity.getWindow().getDecorView().getHeight();
        ScreenSize screenSize = new ScreenSize(width, height);
        if (AsyncHost.evaluate(logAspect, false, logSeverity).ordinal() == 0) {
            final StringBuilder sb = new StringBuilder();
            AsyncHost.log(logAspect, logSeverity, "SessionHandler", sb.append("calculateAndStoreVideoSize() called with: screenSize = " + LogFormatter.format(screenSize, false)).append(", [logAspect: " + logAspect + ']').toString());
        }
        float ratio;
        int maxDimension;
        // Scale the longer screen side against the fixed maximum dimension.
        if (Resources.getSystem().getConfiguration().orientation != 1) {
            // Orientation value 1 is Configuration.ORIENTATION_PORTRAIT. Outside portrait the
            // ratio is height over width, so on a landscape screen it is still the short side over
            // the long side.
            ratio = (float) height / width;
            maxDimension = VideoSizeLimits.maxDimension();
        } else {
            ratio = (float) width / height;
            maxDimension = VideoSizeLimits.maxDimension();
        }
        // The first dimension is the scaled short side and the second is the maximum itself. If
        // maxDimension returned 1280, a 1080x2400 portrait screen would give ratio 0.45 and a size
        // of 576 by 1280.
        int iA = (int) (ratio * maxDimension);
        int iA2 = VideoSizeLimits.maxDimension();
        VideoSize maxVideoSize = new VideoSize(iA, iA2);
        LogAspect captureAspect = LogAspect.VIDEO_CAPTURE;
        LogSeverity infoSeverity = LogSeverity.INFO;
        if (AsyncHost.evaluate(captureAspect, true, infoSeverity).ordinal() == 0) {
            final StringBuilder sb3 = new StringBuilder();
            AsyncHost.log(captureAspect, infoSeverity, "VideoSize", sb3.append("maxVideoSize() max video size calculated: videoSize = " + LogFormatter.format(maxVideoSize, false)).append(", [logAspect: " + captureAspect + ']').toString());
        }
        // Odd values are first raised to the next even number, which can lift a value onto a
        // multiple of 16 before rounding down. For example, 591 becomes 592 and stays 592, where
        // 591 alone would drop to 576.
        if (iA % 2 == 1) {
            iA++;
        }
        if (iA2 % 2 == 1) {
            iA2++;
        }
        // Align both dimensions down to a multiple of 16.
        final int i = iA - (iA % 16);
        // For example, 590 drops to 576 and 1280 stays 1280. These aligned values, not the logged
        // maximum, are the ones stored.
        final int i2 = iA2 - (iA2 % 16);
        VideoSize videoSize = new VideoSize(i, i2);
        if (AsyncHost.evaluate(logAspect, false, logSeverity).ordinal() == 0) {
            final StringBuilder sb4 = new StringBuilder();
            AsyncHost.log(logAspect, logSeverity, "SessionHandler", sb4.append("calculateAndStoreVideoSize() calculated: videoSize = " + LogFormatter.format(videoSize, false)).append(", [logAspect: " + logAspect + ']').toString());
        }
        SessionHandler owner = this.owner;
        // The size is saved in the SMART_LOOK_SDK preferences file in mode 0, and apply writes it
        // asynchronously.
        SharedPreferences sharedPreferences = AppContext.get().getSharedPreferences("SMART_LOOK_SDK", 0);
        sharedPreferences.edit().putString("SDK_VIDEO_SIZE", VideoSizeSerializer.serialize(videoSize)).apply();
        SessionMetadata metadata = null;
        // When findRecord returns null the metadata is left alone, but the size is still saved and
        // the worker task is still queued.
        SessionRecord record = owner.findRecord(null);
        if (record != null) {
            metadata = record.metadata;
        }
        if (metadata != null) {
            // Screen fields take the raw decor size and video fields take the aligned size, for
            // example 1080x2400 and 576x1280.
            metadata.screenWidth = width;
            metadata.screenHeight = height;
            metadata.videoWidth = i;
            metadata.videoHeight = i2;
        }
        // The worker is obtained through getValue on owner.worker, and a kind-0 WorkerTask is
        // handed to that worker's executor.
        SessionWorker worker = (SessionWorker) owner.worker.getValue();
        worker.executor.execute(new WorkerTask(worker, 0));
        return Unit.INSTANCE;
    }
}

/*
 * Runnable with two jobs chosen by a kind code. Kind 0 treats the owner as a VideoCaptureHandler.
 * Holding that handler's lock, it logs a debug line and then starts and schedules a recording, but
 * only when a recovery is pending or the handler allows a start. Any other kind treats the owner
 * as a CountDownLatch: it logs a verbose screenshot-timeout fallback message and counts the latch
 * down, which releases anything waiting on it.
 */
package unnamed;

import com.smartlook.sdk.smartlook.core.api.model.LogListener;
import com.smartlook.sdk.smartlook.util.logging.annotation.LogAspect;
import com.smartlook.sdk.smartlook.util.logging.annotation.LogSeverity;

import java.util.concurrent.CountDownLatch;

public final class LoggedRunnable implements Runnable {

    public final Object owner;
    public final int kind;

    public LoggedRunnable(Object object, int i) {
        this.kind = i;
        this.owner = object;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                VideoCaptureHandler handler = (VideoCaptureHandler) this.owner;
                // Holding the handler's lock keeps the check, the start and the scheduling as one
                // step for other code that synchronizes on the same lock.
                synchronized (handler.lock) {
                    LogListener logListener = Logger2.listener;
                    LogAspect videoCaptureLogAspect = LogAspect.VIDEO_CAPTURE;
                    LogSeverity debugSeverity = LogSeverity.DEBUG;
                    // A resolved log mode with ordinal 0 is the only one that emits the message.
                    if (Logger2.resolveLogMode(videoCaptureLogAspect, false, debugSeverity).ordinal() == 0) {
                        Logger2.log(videoCaptureLogAspect, debugSeverity, "VideoCaptureHandler",
                                "startNewRecording() called, [logAspect: " + videoCaptureLogAspect + "]");
                    }
                    boolean isRecoverRecordingScheduled = handler.isRecoverRecordingScheduled();
                    // A pending recovery skips the canStartRecording check and resets
                    // recordingStartTime to the current time before recording starts.
                    if (isRecoverRecordingScheduled) {
                        handler.recordingStartTime.set(System.currentTimeMillis());
                    } else if (!handler.canStartRecording()) {
                        // Returning here releases the lock with nothing started or scheduled.
                        return;
                    }
                    handler.startRecording(isRecoverRecordingScheduled);
                    handler.scheduleRecording();
                }
                return;
            }
            default: {
                LogListener logListener = Logger2.listener;
                LogAspect screenCaptureLogAspect = LogAspect.SCREEN_CAPTURE;
                LogSeverity verboseSeverity = LogSeverity.VERBOSE;
                // Unlike kind 0, this branch passes true as the second argument of resolveLogMode.
                if (Logger2.resolveLogMode(screenCaptureLogAspect, true, verboseSeverity).ordinal() == 0) {
                    Logger2.log(screenCaptureLogAspect, verboseSeverity, "NativeScreenshotHandler",
                            MessageHelper.concat("createDrawViewAwaitTimeout() [FALLBACK] view post has timed out, [logAspect: ",
                                    screenCaptureLogAspect, ']'));
                }
                ((CountDownLatch) this.owner).countDown();
                return;
            }
        }
    }
}

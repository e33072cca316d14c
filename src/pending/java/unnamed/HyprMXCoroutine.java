/*
 * One SuspendLambda class holding three coroutine bodies chosen by kind: 0 pushes the current
 * audio volume into a script, 1 tears down a browser ad after a display error, 2 starts an
 * OpenMeasurement JS session on the controller's web view. create and invoke each build a fresh
 * instance with the same kind and object pair bound to the new continuation, and invoke then runs
 * invokeSuspend with Unit. No body suspends; each returns Unit.
 */
package unnamed;

import android.app.Activity;
import android.media.AudioManager;
import android.webkit.WebView;

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController;
import com.hyprmx.android.sdk.utility.HyprMXLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONException;

public final class HyprMXCoroutine extends SuspendLambda implements Function2 {
    // Selects which of the three coroutine bodies runs.
    public final int kind;
    /**
     * Kind 0 holds ScopedServices, kind 1 the error text, kind 2 the HyprMXBaseViewController.
     */
    public final Object primary;
    /**
     * Kind 0 holds AudioVolumeTracker, kind 1 BrowserAdController, kind 2 the string given to the
     * session.
     */
    public final Object secondary;

    /**
     * Fixes kind 2, with the controller as primary and the string as secondary.
     */
    public HyprMXCoroutine(HyprMXBaseViewController hyprMXBaseViewController, String str, ContinuationCallback continuationCallback) {
        // Arity 2 matches Function2: the coroutine scope plus the continuation.
        super(2, continuationCallback);
        this.kind = 2;
        this.primary = hyprMXBaseViewController;
        this.secondary = str;
    }

    /**
     * Takes the pair in swapped order: obj lands in secondary and obj2 in primary, so create and
     * invoke pass secondary first to keep each field where it was.
     */
    public HyprMXCoroutine(Object obj, Object obj2, ContinuationCallback continuationCallback, int i) {
        super(2, continuationCallback);
        this.kind = i;
        this.primary = obj2;
        this.secondary = obj;
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuationCallback) {
        int i = this.kind;
        Object obj2 = this.secondary;
        Object obj3 = this.primary;
        // Any kind other than 0 or 1 falls to default and is rebuilt as kind 2.
        switch (i) {
            case 0:
                return new HyprMXCoroutine((AudioVolumeTracker) obj2, (ScopedServices) obj3, continuationCallback, 0);
            case 1:
                return new HyprMXCoroutine((BrowserAdController) obj2, (String) obj3, continuationCallback, 1);
            default:
                return new HyprMXCoroutine((HyprMXBaseViewController) obj3, (String) obj2, continuationCallback);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.secondary;
        Object obj4 = this.primary;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ContinuationCallback continuationCallback = (ContinuationCallback) obj2;
        switch (i) {
            case 0:
                return new HyprMXCoroutine((AudioVolumeTracker) obj3, (ScopedServices) obj4, continuationCallback, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new HyprMXCoroutine((BrowserAdController) obj3, (String) obj4, continuationCallback, 1).invokeSuspend(Unit.INSTANCE);
            default:
                return new HyprMXCoroutine((HyprMXBaseViewController) obj4, (String) obj3, continuationCallback).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Object obj2 = this.secondary;
        Object obj3 = this.primary;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure, before any work is done.
                ResultKt.throwOnFailure(obj);
                HyprMXLog.d("HyprMXAudioManager", "Volume change processed via throttle");
                // The volume ratio is the current volume over the stored max level, as floats; for
                // example, 5 of 15 gives 0.33333334 and injects onVolumeChange(0.33333334). A max
                // of 0 gives Infinity, or NaN when the volume is also 0.
                AudioVolumeTracker audioVolumeTracker = (AudioVolumeTracker) obj2;
                ((ScopedServices) obj3).settings.service.evaluate("HYPRAudioStatusManager.onVolumeChange(" + (((float) AudioVolumeTracker.getVolume((AudioManager) audioVolumeTracker.audioManager.getValue())) / ((float) audioVolumeTracker.volumeInfo.maxVolumeLevel)) + ");");
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                HyprMXLog.d("HyprMXBrowserPresenter", "Dislay error occured while displaying the browser: " + ((String) obj3));
                BrowserAdController browserAdController = (BrowserAdController) obj2;
                Activity activity = browserAdController.activity;
                // The activity may already be cleared, so it is finished only when still set.
                if (activity != null) {
                    activity.finish();
                }
                // The view model is destroyed, then the activity, banner holder and context
                // references are cleared on the controller.
                browserAdController.viewModel.destroy();
                browserAdController.activity = null;
                browserAdController.bannerHolder = null;
                browserAdController.context = null;
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                HyprMXLog.d("HyprMXBaseViewController", "startOMSession");
                HyprMXBaseViewController hyprMXBaseViewController = (HyprMXBaseViewController) obj3;
                // Without an OpenMeasurement scope on the controller, no session is started.
                AdSessionScope adSessionScope = hyprMXBaseViewController.g;
                if (adSessionScope != null) {
                    String str = (String) obj2;
                    WebView webView = hyprMXBaseViewController.s.getWebView();
                    // These getClass calls act as null checks and throw NullPointerException for a
                    // null string or web view.
                    str.getClass();
                    webView.getClass();
                    // A session already stored in job blocks a second one; the only result is a
                    // log line.
                    if (adSessionScope.job != null) {
                        HyprMXLog.d("OpenMeasurementController", "Existing Ad Session already exists.");
                    } else {
                        try {
                            // The session is stored in job before startSession runs, so later
                            // calls see it even if starting fails. A JSONException is logged, not
                            // thrown; if the constructor throws it, job stays null.
                            OpenMeasurementJsSession openMeasurementJsSession = new OpenMeasurementJsSession(adSessionScope.adSession, str);
                            adSessionScope.job = openMeasurementJsSession;
                            openMeasurementJsSession.startSession(webView);
                        } catch (JSONException e) {
                            HyprMXLog.d("OpenMeasurementController", "Error starting js om ad session - " + e.getLocalizedMessage());
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}

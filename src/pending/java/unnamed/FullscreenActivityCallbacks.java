/*
 * Watches activity lifecycle events and acts only when the activity's class name equals the
 * fullscreen activity named in the literal. On resume it looks for a WebView under that activity's
 * window, reads mediation info from it and classifies the creative from its HTML. It stores the
 * result in ConsentStatusHolder.consentStatus and passes it to the callback, and any failure
 * reaches the callback as CreativeType2.ERROR. When no WebView is found, or when polling is
 * enabled, it posts a WebViewStateChecker on DebugHelper.handler in place of any earlier pending
 * check. On destroy it logs and clears DebugHelper.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

public final class FullscreenActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    public final String logTag;
    public final String adId;
    /**
     * Receives each CreativeType2 this class decides, ERROR included.
     */
    public final Function1 callback;

    public FullscreenActivityCallbacks(String logTag, String adId, Function1 function1) {
        this.logTag = logTag;
        this.adId = adId;
        this.callback = function1;
    }

    /**
     * These events do nothing except dereference the activity, which throws NullPointerException
     * on null.
     */
    @Override
    public void onActivityStopped(Activity activity) { activity.getClass(); }
    @Override
    public void onActivityStarted(Activity activity) { activity.getClass(); }
    @Override
    public void onActivityPaused(Activity activity) { activity.getClass(); }
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) { activity.getClass(); }
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        activity.getClass();
        // The bundle is dereferenced too, so a null bundle also throws here.
        bundle.getClass();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activity.getClass();
        // Matches the exact class name, so a subclass of that activity is ignored.
        if (activity.getClass().getName().equals("com.applovin.adview.AppLovinFullscreenActivity")) {
            XMediatorLogger.INSTANCE.debug_brL6HTI(logTag,
                    new com.weldedor.android.xmediator.core.internal.AppLovinDestroyMessage(adId, 1));
            // DebugHelper is reset only when the matching activity is destroyed.
            DebugHelper.clear();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activity.getClass();
        if (activity.getClass().getName().equals("com.applovin.adview.AppLovinFullscreenActivity")) {
            // With skipDuplicateInject set, a second resume of the same activity instance is
            // logged and ignored. For example, resume, pause, resume on one activity processes
            // only the first resume, while the first resume ever, seen when lastHash is null,
            // always proceeds.
            if (AdUtils.skipDuplicateInject) {
                int identityHashCode = System.identityHashCode(activity);
                Integer lastHash = DebugHelper.lastResumedHash;
                if (lastHash != null && lastHash.intValue() == identityHashCode) {
                    XMediatorLogger.INSTANCE.debug_brL6HTI(logTag, new com.weldedor.android.xmediator.core.internal.LazyMessageSupplier(adId, 5));
                    return;
                }
                // The hash is recorded before the checks below, so a resume that returns early
                // later still counts as seen.
                DebugHelper.lastResumedHash = identityHashCode;
            }

            FullscreenActivityCallbacks current = DebugHelper.callbacks;
            // A weak reference, so this static field does not keep the activity from being
            // collected.
            DebugHelper.activityRef = new WeakReference<>(activity);
            XMediatorLogger.INSTANCE.debug_brL6HTI(logTag, new com.weldedor.android.xmediator.core.internal.LogMessageSupplier(adId, 14));
            String obj = logTag;
            Function1 obj10 = callback;
            // With debugging disabled, processing stops after the weak reference is stored and the
            // message is logged.
            if (!DebugHelper.enabled) {
                XMediatorLogger.INSTANCE.debug_brL6HTI(obj, new DeferredStringCall(adId, 2));
                return;
            }
            Window window = activity.getWindow();
            View decor = null;
            // getWindow may return null, and a null window or a null decor view both end
            // processing.
            if (window != null) {
                decor = window.getDecorView();
            }

            if (decor == null) {
                XMediatorLogger.INSTANCE.debug_brL6HTI(obj, new DeferredStringTask(adId, 2));
                return;
            }

            WebView webView = DebugHelper.findWebView(decor);
            // No WebView was found, so the search is handed to a WebViewStateChecker built without
            // one and posted to the handler.
            if (webView == null) {
                XMediatorLogger.INSTANCE.debug_brL6HTI(obj, new StringSupplier(adId, 3));
                WebViewStateChecker checker = new WebViewStateChecker(null, obj, adId, obj10);
                // The older pending checker is removed first so it does not run alongside the new
                // one.
                WebViewStateChecker pending = DebugHelper.pendingCheck;
                if (pending != null) {
                    Handler handler = DebugHelper.handler;
                    if (handler != null) {
                        handler.removeCallbacks(pending);
                    }
                }

                DebugHelper.pendingCheck = checker;
                Handler handler = DebugHelper.handler;
                if (handler != null) {
                    // If the handler is null, the checker is stored but never posted.
                    handler.post(checker);
                }
            } else {
                try {
                    MaxAdInfo info = DebugHelper.readMediationInfo(webView);
                    // The raw JSON is logged under the info category only when present.
                    if (info.getJson() != null) {
                        Category.Companion.getClass();
                        XMediatorLogger.INSTANCE.debug_brL6HTI(DebugHelper.infoCategory,
                                new MediationJsonMessage(info, 15));
                    }

                    String mediationInfoHtml = info.getHtml();
                    // Missing or empty HTML skips classification and leaves both consentStatus and
                    // the callback untouched.
                    if (mediationInfoHtml != null && mediationInfoHtml.length() != 0) {
                        CreativeType2 creativeType = DebugHelper.detectCreativeType(info.getHtml(), obj, adId);
                        XMediatorLogger.INSTANCE.debug_brL6HTI(obj,
                                new DispatchingThunk2(adId, 2, info, creativeType));
                        // Extra details are logged only when logDetails is set.
                        if (DebugHelper.logDetails) {
                            Category.Companion.getClass();
                            XMediatorLogger.INSTANCE.debug_brL6HTI(DebugHelper.detailsCategory,
                                    new DispatchFunction4(info, 17));
                        }

                        CreativeType2 previous = ConsentStatusHolder.consentStatus;
                        // The shared status is updated before the callback runs, so the callback
                        // already sees the new value there.
                        ConsentStatusHolder.consentStatus = creativeType;
                        obj10.invoke(creativeType);
                    }
                } catch (Throwable e) {
                    // Any throwable from reading, classifying or the callback itself lands here,
                    // and the callback is then invoked again with ERROR.
                    XMediatorLogger.INSTANCE.error_brL6HTI(obj, new com.moloco.sdk.internal.a0(4, adId, e));
                    CreativeType2 previous = ConsentStatusHolder.consentStatus;
                    ConsentStatusHolder.consentStatus = CreativeType2.ERROR;
                    obj10.invoke(ConsentStatusHolder.consentStatus);
                }

                // With polling enabled, a checker that holds the found WebView is queued after the
                // result above and replaces any pending one.
                if (AdUtils.schedulePollEnabled) {
                    WebViewStateChecker webViewStateChecker = new WebViewStateChecker(webView, obj, adId, obj10);
                    WebViewStateChecker pending = DebugHelper.pendingCheck;
                    if (pending != null) {
                        Handler handler = DebugHelper.handler;
                        if (handler != null) {
                            handler.removeCallbacks(pending);
                        }
                    }

                    DebugHelper.pendingCheck = webViewStateChecker;
                    Handler handler = DebugHelper.handler;
                    if (handler != null) {
                        handler.post(webViewStateChecker);
                    }
                }
            }
        }
    }
}

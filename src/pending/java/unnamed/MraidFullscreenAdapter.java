/*
 * Adapts an MRAID interstitial to a fullscreen ad lifecycle. load checks the parameters,
 * optionally preprocesses the markup, and posts the actual load to the main thread. show checks
 * the held ad and launches MraidActivity for it. destroy tears down whichever is held, the content
 * processor or the ad object. load sets pendingTask, while fullscreenAd is read by show and
 * cleared by destroy. Failed state checks report through the callback's onShowFailed; context,
 * type or launch failures go to the ad's own onShowError.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.RendererConfiguration;
import io.bidmachine.iab.mraid.MraidActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MraidFullscreenAdapter extends FullscreenAdBase {
    @NotNull
    public final MraidType mraidType;
    @Nullable
    public MraidContentProcessor pendingTask;
    @Nullable
    public MraidInterstitial fullscreenAd;

    public MraidFullscreenAdapter(@NotNull MraidType mraidType) {
        this.mraidType = mraidType;
    }

    @Override
    public final void load(@NotNull ContextProvider contextProvider, @NotNull AdCallback adRequest, @NotNull AdRequestParams adObject, @NotNull MediationParams params, @NotNull NetworkAdUnit adUnit) {
        // These casts throw ClassCastException for other callback or request implementations; the
        // getClass calls below serve only as null checks.
        FullscreenAdCallback callback = (FullscreenAdCallback) adRequest;
        FullscreenAdRequestParams requestParams = (FullscreenAdRequestParams) adObject;
        contextProvider.getClass();
        callback.getClass();
        requestParams.getClass();
        params.getClass();
        adUnit.getClass();
        MraidParams mraidParams = new MraidParams(params);
        // When validation fails, load returns without posting anything.
        if (!mraidParams.validate(callback)) {
        } else {
            String mraidContent = mraidParams.content;
            if (mraidContent != null) {
                Context context = contextProvider.getApplicationContext();
                context.getClass();
                // Preprocessing runs synchronously on the calling thread, and the processor is
                // kept in pendingTask so that destroy can shut it down.
                if (mraidParams.preprocessContent) {
                    MraidContentProcessor processor = new MraidContentProcessor(false);
                    this.pendingTask = processor;
                    mraidContent = processor.process(mraidContent);
                    mraidContent.getClass();
                }
                // Loading is deferred to the main thread through MraidLoadTask, using the markup
                // that may have been rewritten.
                MainThread.post(new MraidLoadTask(this, mraidParams, context, callback, mraidContent));
            } else {
                // Missing content goes to CoroutineUtils.fail, not to the callback.
                CoroutineUtils.fail("Required value was null.");
            }
        }
    }

    @Override
    public final void destroy() {
        // While a processor is held, shutdown runs as a background ProcessorShutdownTask. It gets
        // an AdapterAction and a Handler on the calling thread's looper, or on the main looper
        // when that thread has none. This branch does not touch fullscreenAd.
        MraidContentProcessor task = pendingTask;
        if (task != null) {
            AdapterAction callback = new AdapterAction(this, 2);
            int handlerState = HandlerSupport.state;
            Looper l = Looper.myLooper();
            Handler handler = new Handler(l == null ? Looper.getMainLooper() : l);
            MraidContentProcessor task1 = task;
            BackgroundTasks.run(new ProcessorShutdownTask(task1, callback, handler));
            pendingTask = null;
        } else {
            // Errors from destroying the ad are reported and swallowed, so fullscreenAd is cleared
            // either way.
            try {
                MraidInterstitial ad = fullscreenAd;
                if (ad != null) {
                    ad.destroy();
                }
            } catch (Throwable th) {
                ErrorReporter.report(th);
            }
            fullscreenAd = null;
        }
    }

    @Override
    public final void show(@NotNull ContextProvider contextProvider, @NotNull FullscreenAdCallback adRequest, @Nullable RendererConfiguration rendererConfiguration) throws Throwable {
        contextProvider.getClass();
        adRequest.getClass();
        // Checks run in this order: no ad, not loaded or no view, already shown. The first one
        // that matches reports through onShowFailed.
        MraidInterstitial fullscreenAd = this.fullscreenAd;
        if (fullscreenAd == null) {
            adRequest.onShowFailed(
                    AdErrors.internal("MRAID fullscreen object is null")
            );
        } else if (!fullscreenAd.loaded || fullscreenAd.mraidView == null) {
            adRequest.onShowFailed(
                    AdErrors.internal("MRAID fullscreen object is not ready")
            );
        } else if (fullscreenAd.shown.get()) {
            adRequest.onShowFailed(
                    AdErrors.internal("MRAID fullscreen object is already was shown")
            );
        } else {
            Context context = contextProvider.getContext();
            SparseArray interstitials = MraidActivity.f;
            int interstitialId = fullscreenAd.id;
            // A null context or type is logged under the MraidActivity tag and reported on the ad
            // as MraidError code 2, not through the callback.
            if (context == null) {
                String message = "Context is null during showing MraidActivity";
                MraidLog.log("MraidActivity", message);

                fullscreenAd.onShowError(new MraidError(2, message));
            } else {
                MraidType type = this.mraidType;
                if (type == null) {
                    String message = "MraidType is null during showing MraidActivity";
                    MraidLog.log("MraidActivity", message);

                    fullscreenAd.onShowError(new MraidError(2, message));
                } else {
                    try {
                        // The ad is registered in MraidActivity.f under its id before the activity
                        // starts, and the id and type travel as intent extras.
                        MraidActivity.f.put(interstitialId, fullscreenAd);
                        Intent intent = Intents.forComponent(context, MraidActivity.class);
                        intent.putExtra("InterstitialId", interstitialId);
                        intent.putExtra("InterstitialType", type);
                        context.startActivity(intent);

                    } catch (Throwable th) {
                        ThrowableMessage messageSupplier = new ThrowableMessage(th, 0);
                        Logger logger = MraidLog.logger;
                        logger.getClass();
                        Logger.logLazy(logger, 6, "MraidActivity", messageSupplier, null, 8);
                        fullscreenAd.onShowError(MraidError.of("Exception during showing MraidActivity", th));
                        // On any launch failure the registration is undone, so the map does not
                        // keep the ad.
                        MraidActivity.f.remove(interstitialId);
                    }
                }
            }
        }
    }
}

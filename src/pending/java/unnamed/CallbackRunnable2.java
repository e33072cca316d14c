/*
 * Packs many deferred callbacks into one Runnable: the mode picks a case, and the two captured
 * objects, target and extra, are cast to that case's types and used when run() executes. This lets
 * each callback travel as a plain Runnable. Most cases call a static method of the type they
 * serve. A few do the work inline: dispatching an ad event, encoding a web view snapshot as PNG,
 * reporting paid revenue, and finishing an interstitial load with price info. Casting happens only
 * inside run(), so a mode paired with the wrong objects fails there with ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.Ge;
import com.ironsource.Ha;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.unity3d.mediation.LevelPlayAdError;
import com.meltatia.webview.ByteArrayResult;
import com.meltatia.webview.Consumer;
import com.meltatia.webview.WebView;

import java.io.ByteArrayOutputStream;

public final class CallbackRunnable2 implements Runnable {
    /**
     * Values 0 to 9 each have their own case; any other value falls to the interstitial-load
     * default.
     */
    public final int mode;
    public final Object target;
    public final Object extra;

    public CallbackRunnable2(int mode, Object target, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                final AdEvent event = (AdEvent) target;
                final TaskArgument argument = (TaskArgument) extra;
                final AdListener2 listener = event.listener;
                // The event's listener may be unset, and then the event is dropped without notice.
                if (listener != null) {
                    listener.onEvent(event, argument);
                }
                return;
            case 1:
                final AudioDecoderOwner owner = (AudioDecoderOwner) target;
                final EventDispatcher dispatcher = (EventDispatcher) extra;
                final io.bidmachine.media3.exoplayer.d.a_2 sourceHolder = owner.sourceHolder;
                // Read only so that StaticInitHelper is initialized first.
                int initValue = StaticInitHelper.value;
                sourceHolder.this$0.s.x(dispatcher);
                return;
            case 2:
                DownloadHelper downloadHelper = (DownloadHelper) target;
                DownloadHelper.Callback callback = (DownloadHelper.Callback) extra;
                DownloadHelper.f(downloadHelper, callback);
                return;
            case 3:
                com.ironsource.xe eventSource = (com.ironsource.xe) target;
                com.ironsource.qe eventData = (com.ironsource.qe) extra;
                Ge.k(eventData, eventSource);
                return;
            case 4:
                LevelPlayAdError levelPlayAdError = (LevelPlayAdError) target;
                Ha listenerHolder = (Ha) extra;
                Ha.g(levelPlayAdError, listenerHolder);
                return;
            case 5:
                final LevelPlayNativeAd ad = (LevelPlayNativeAd) target;
                final AdInfo adInfo = (AdInfo) extra;
                LevelPlayNativeAd.f(ad, adInfo);
                return;
            case 6:
                MaxFullscreenAdImpl ad6 = (MaxFullscreenAdImpl) target;
                String apsSignals = (String) extra;
                MaxFullscreenAdImpl.s(ad6, apsSignals);
                return;
            case 7:
                VideoRendererEventListener.EventDispatcher dispatcher7 = (VideoRendererEventListener.EventDispatcher) target;
                DecoderCounters decoderCounters = (DecoderCounters) extra;
                VideoRendererEventListener.EventDispatcher.c(dispatcher7, decoderCounters);
                return;
            case 8:
                final WebView webView = (WebView) target;
                final Consumer cb = (Consumer) extra;
                final String tag = WebView.TAG;
                // Captures the web view as a bitmap, then compresses it losslessly into memory as
                // PNG; PNG encoding ignores the quality argument 100.
                final Bitmap bitmap = webView.l();
                final ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                // The consumer gets the whole PNG byte array wrapped in a result object, on the
                // thread running this Runnable.
                cb.accept(new ByteArrayResult(bos.toByteArray()));
                return;
            case 9:
                AdRevenueReporter.Listener holder = (AdRevenueReporter.Listener) target;
                AdValue value = (AdValue) extra;
                // Turns the ad SDK's paid value into an estimated price before the delegate is
                // told.
                holder.delegate.onPaidEvent(WaterfallUtils.toEstimatedPrice(value));
                return;
            default:
                // The default case also covers every mode above 9 or below 0.
                final InterstitialLoader.LoadCallback callback1 = (InterstitialLoader.LoadCallback) target;
                // extra is cast to the ad manager subtype, so an interstitial of any other class
                // fails here.
                final InterstitialAd interstitialAd = (AdManagerInterstitialAd) extra;
                final AdSpaceFormatter builder = callback1.formatter;
                // A null ad gives null price info, and the formatter and the listener are still
                // called with it. Otherwise WaterfallUtils.extractEstimatedPrice reads the price
                // from the ad using the string array given, and the price is paired with the
                // response info text.
                EstimatedPriceInfo estimatedPriceInfo = interstitialAd == null
                        ? null
                        : new EstimatedPriceInfo(
                        WaterfallUtils.extractEstimatedPrice(
                                new String[]{
                                        "zzc",
                                        "zza",
                                        "a",
                                        "a",
                                        "k",
                                        "ae"
                                }, interstitialAd
                        ),
                        interstitialAd.getResponseInfo()
                                .toString()
                );
                // Price info is applied to the formatter before the listener hears of it, so the
                // listener gets an already updated formatter.
                builder.applyPriceInfo(estimatedPriceInfo);
                callback1.listener.onLoaded(builder, estimatedPriceInfo);
                return;
        }
    }
}

/*
 * Implements four callback interfaces around one untyped delegate and casts it per method. Audio
 * queries and observer registration use it as ScopedServices, destroy and image events as
 * ViewModelBridge, and wireframe results as WireframeContinuation. So each instance works only for
 * the methods whose cast matches the object it was built with, and the others throw
 * ClassCastException. The two-argument constructor also registers the instance with the QuickJs
 * engine under the name HYPRNativeAudioListener. Audio values come from the AudioVolumeObserver
 * held in the services' lazy value.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.RemoteException;
import android.provider.Settings;

import com.hyprmx.android.sdk.utility.HyprMXLog;
import com.smartlook.sdk.smartlook.core.api.model.LogListener;
import com.smartlook.sdk.smartlook.core.bridge.WireframeDataCallback;
import com.smartlook.sdk.smartlook.core.bridge.model.WireframeData;
import com.smartlook.sdk.smartlook.util.logging.annotation.LogAspect;
import com.smartlook.sdk.smartlook.util.logging.annotation.LogSeverity;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class AudioBridgeListener implements WireframeDataCallback, AudioSessionBridge, ImageCaptureCallback, Presentable {
    public final Object delegate;

    public AudioBridgeListener(Object obj) {
        this.delegate = obj;
    }

    public AudioBridgeListener(QuickJsEngine quickJsEngine, ScopedServices scopedServices) {
        this.delegate = scopedServices;
        quickJsEngine.exposeObject("HYPRNativeAudioListener", this);
    }

    @Override
    public final void destroy() {
        ((ViewModelBridge) this.delegate).detachPresenter();
    }

    @Override
    public final String getAudioCategory() {
        AudioVolumeObserver audioVolumeObserver = (AudioVolumeObserver) ((ScopedServices) this.delegate).lazy.getValue();
        // getClass here only forces a null check on the observer; the category returned is a fixed
        // string whatever the observer holds.
        audioVolumeObserver.getClass();
        return "STREAM_MUSIC";
    }

    @Override
    public final boolean getIsMuted() {
        AudioVolumeObserver audioVolumeObserver = (AudioVolumeObserver) ((ScopedServices) this.delegate).lazy.getValue();
        audioVolumeObserver.getClass();
        return false;
    }

    @Override
    public final double getVolume() {
        AudioVolumeObserver volumeObserver = (AudioVolumeObserver) ((ScopedServices) this.delegate).lazy.getValue();
        // The result is this normalized value divided by the music stream's maximum (stream 3 is
        // AudioManager.STREAM_MUSIC), e.g. 6.0 over a maximum of 15 gives 0.4.
        double normalizeVolume = AudioVolumeObserver.normalizeVolume((AudioManager) volumeObserver.audioManagerLazy.getValue());
        AudioManager audioManager = (AudioManager) volumeObserver.audioManagerLazy.getValue();
        // A divisor of 1 keeps the division defined when the max-volume lookup fails and only an
        // error is logged.
        int i = 1;
        try {
            // getStreamMaxVolume declares no RemoteException; this keeps the catch clause legal
            if (false) {
                throw (RemoteException) null;
            }
            i = audioManager.getStreamMaxVolume(3);
        } catch (RemoteException unused) {
            HyprMXLog.e("HyprMXAudioManager", "There was an error getting stream's max volume.");
        }
        return normalizeVolume / ((double) i);
    }

    @Override
    public final void imageCaptured(String str) {
        // Null becomes an empty string so the event map never carries a null url.
        if (str == null) {
            str = "";
        }
        ((ViewModelBridge) this.delegate).sendEvent("imageCaptured", MapsKt.mapOf(TuplesKt.to("url", str)));
    }

    @Override
    public final void onError(@NotNull String str) {
        str.getClass();
        LogListener logListener = AsyncHost.logListener;
        LogAspect logAspect = LogAspect.BRIDGE_WIREFRAME;
        LogSeverity logSeverity = LogSeverity.DEBUG;
        // The message is built and logged only when isEnabled returns its first constant, ordinal
        // 0, so disabled logging costs no string work.
        if (AsyncHost.isEnabled(logAspect, false, logSeverity).ordinal() == 0) {
            StringBuilder sb = new StringBuilder();
            BuilderAppends.appendPair("WireframeDataCallback.onError() called with: message = ", str, sb, ", [logAspect: ", logAspect);
            BundleableCreator.logWithAspect(sb, ']', logAspect, logSeverity, "BridgeInterfaceHandler");
        }
        WireframeContinuation continuation = (WireframeContinuation) this.delegate;
        Result2.Companion companion = Result2.companion;
        // An error resumes the waiting continuation with null, so the suspended caller continues
        // without wireframe data.
        continuation.resumeWith(null);
    }

    @Override
    public final void onSuccess(@NotNull WireframeData wireframeData) {
        wireframeData.getClass();
        LogListener logListener = AsyncHost.logListener;
        LogAspect logAspect = LogAspect.BRIDGE_WIREFRAME;
        LogSeverity logSeverity = LogSeverity.DEBUG;
        if (AsyncHost.isEnabled(logAspect, false, logSeverity).ordinal() == 0) {
            AsyncHost.log(logAspect, logSeverity, "BridgeInterfaceHandler", StringJoins.join("WireframeDataCallback.onSuccess() called, [logAspect: ", logAspect, ']'));
        }
        WireframeContinuation continuation = (WireframeContinuation) this.delegate;
        Result2.Companion companion = Result2.companion;
        // Success resumes the same continuation with the received wireframe data.
        continuation.resumeWith(wireframeData);
    }

    @Override
    public final void setActive(boolean z, long j) {
        ScopedServices services = (ScopedServices) this.delegate;
        LazyValue lazyValue = services.lazy;
            Context context = services.context;
            // True registers the volume observer on Settings.System.CONTENT_URI with descendant
            // URIs included; false unregisters that same lazily created observer instance.
            if (z) {
                context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, (AudioVolumeObserver) lazyValue.getValue());
                return;
            }
            context.getContentResolver().unregisterContentObserver((AudioVolumeObserver) lazyValue.getValue());
    }

    @Override
    public final String startAudioSession() {
        return null;
    }

    @Override
    public final void attachView(Object obj) {
        throw null;
    }

    @Override
    public final String getIdentifier() {
        throw null;
    }
}

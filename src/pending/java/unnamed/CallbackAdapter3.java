/*
 * One object type serves several callback interfaces. The constructor stores a target and a kind,
 * and each interface method casts target to the type it needs. Only invoke and apply branch on
 * kind; describe, get, onDeepLinking and onSuccess ignore it. An instance therefore works only
 * through the method whose cast matches its target, and any other method throws
 * ClassCastException.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.appsflyer.pluginbridge.handler.AppsFlyerRpcHandler;
import com.appsflyer.share.deeplink.DeepLinkListener;
import com.appsflyer.share.deeplink.DeepLinkResult;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

public final class CallbackAdapter3 implements Provider3, Function, DeepLinkListener, ListenerSet.Event, ListenerHolder.ListenerCallback, OnSuccessListener, AsyncHost.AsyncCallback {
    /**
     * Read only by invoke (3, 4, otherwise default) and apply (1, otherwise default).
     */
    public final int kind;
    public final Object target;

    public CallbackAdapter3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 3:
                DefaultAnalyticsCollector.z((AnalyticsListener.EventTime) obj2, (AnalyticsListener) obj);
                return;
            case 4:
                // Passes the holder's playWhenReady and playbackState to the listener's
                // onPlayerStateChanged.
                AdConfigHolder adConfigHolder = (AdConfigHolder) obj2;
                ((ListenerRegistry.ResponseCallback) obj).onPlayerStateChanged(adConfigHolder.playWhenReady, adConfigHolder.playbackState);
                return;
            default:
                SimpleBasePlayer.e0((SimpleBasePlayer.State) obj2, (Player.Listener) obj);
                return;
        }
    }

    @Override
    public String describe() {
        RecordData record = ((FrameRateConfig) this.target).record;
        // With sessionId s1 and recordIndex 2 this yields "startRenderingTask on session s1
        // recordIndex 2".
        return "startRenderingTask on session " + record.sessionId + " recordIndex " + record.recordIndex;
    }

    @Override
    public Object get() {
        String text = (String) this.target;
        // A null target throws NullPointerException here; a target of "up" gives "Incorrect
        // gradient direction parameter - up".
        text.getClass();
        return "Incorrect gradient direction parameter - ".concat(text);
    }

    @Override
    public void onDeepLinking(DeepLinkResult deepLinkResult) {
        AppsFlyerRpcHandler.e((AppsFlyerRpcHandler) this.target, deepLinkResult);
    }

    @Override
    public void onSuccess(Object obj) {
        FirebaseMessaging.j((FirebaseMessaging) this.target, (CloudMessage) obj);
    }

    @Override
    public Object apply(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 1:
                return AppLovinNativeAdImpl.d((AppLovinNativeAdImpl) obj2, (com.applovin.impl.m5) obj);
            default:
                // Any kind other than 1 takes this branch.
                return com.applovin.impl.sdk.ad.b.y((com.applovin.impl.sdk.ad.b) obj2, (com.applovin.impl.m5) obj);
        }
    }
}

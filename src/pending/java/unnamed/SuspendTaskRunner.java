/*
 * Runs one of two coroutine bodies chosen by mode. Mode 0 re-reads power-save state for a
 * DefaultPowerSaveModeListener; any other mode looks up the advertising ID for a Context and wraps
 * it in a GaidResult. create and invoke both build a fresh instance with the same payload and the
 * given continuation, and invoke then runs invokeSuspend at once with Unit. Neither body suspends,
 * so each returns its final value directly. payload must match the mode's type, or the casts throw
 * ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.hyprmx.android.sdk.powersavemode.DefaultPowerSaveModeListener;
import com.hyprmx.android.sdk.utility.HyprMXLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SuspendTaskRunner extends SuspendLambda implements Function2 {

    public final int mode;
    public final Object payload;

    @Override
    public final Object invokeSuspend(Object result) {
        switch (mode) {
            case 0:
                CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                DefaultPowerSaveModeListener p = (DefaultPowerSaveModeListener) payload;
                // The reading from p.c is logged and stored in p.g. It is passed on through a
                // launched PowerSaveModeNotifyTask only when p.f is non-null.
                boolean isPowerSaverMode = p.c.isPowerSaveMode();
                HyprMXLog.d("PowerSaveModeListener", "isPowerSaveMode set to " + isPowerSaverMode);
                p.g = isPowerSaverMode;
                PowerSaveModeCallback listener = p.f;
                if (listener != null) {
                    CoroutineBuilders.launch(p, null, null, new PowerSaveModeNotifyTask(p, listener, null), 3);
                }

                return Unit.INSTANCE;
            default:
                Context context = (Context) payload;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // getAdvertisingIdInfo blocks. Every failure it raises, including a missing Play
                // Services library, leaves info null and yields GaidUnavailable.
                AdvertisingIdClient.Info info = null;
                try {
                    info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                } catch (GooglePlayServicesNotAvailableException e) {
                    HyprMXLog.d("FetchGAIDImpl", "Google Play Services not available on device.");
                } catch (NoClassDefFoundError e) {
                    HyprMXLog.d("FetchGAIDImpl", "Google Play Services not linked.");
                } catch (Throwable e) {
                    HyprMXLog.d("FetchGAIDImpl", "There was a problem retrieving GAID: " + e + " ");
                }

                context.getClass();
                GaidResult gaidResult;
                if (info != null) {
                    String id = info.getId();
                    // A null ID is replaced by the hyprmx_gaid_fallback string resource, and the
                    // limit-ad-tracking flag from info is still kept.
                    if (id == null) {
                        id = context.getString(com.rennolin.sunshineisland.R.string.hyprmx_gaid_fallback);
                    }
                    id.getClass();
                    boolean limitAdTrackingEnabled = info.isLimitAdTrackingEnabled();
                    gaidResult = new GaidAvailable(limitAdTrackingEnabled, id);
                } else {
                    gaidResult = (GaidResult) GaidUnavailable.INSTANCE;
                }

                return gaidResult;
        }
    }

    public SuspendTaskRunner(Object payload, Continuation completion, int mode) {
        // Arity 2 matches the Function2 invoke, which takes a scope and a continuation.
        super(2, completion);
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final Continuation create(Object value1, Continuation value2) {
        switch (mode) {
            case 0:
                return new SuspendTaskRunner((DefaultPowerSaveModeListener) payload, value2, 0);
            default:
                // Any nonzero mode becomes 1, which still selects the default branch of
                // invokeSuspend.
                return new SuspendTaskRunner((Context) payload, value2, 1);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        switch (mode) {
            case 0:
                return new SuspendTaskRunner((DefaultPowerSaveModeListener) payload, continuation, 0)
                        .invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return new SuspendTaskRunner((Context) payload, continuation, 1)
                        .invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }
}

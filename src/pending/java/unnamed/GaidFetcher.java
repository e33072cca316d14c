/*
 * Coroutine body that reads the advertising ID and limit-ad-tracking flag from Google Play
 * services and returns them as AdvertisingIdData. create and invoke each build a new instance on
 * the same Context, and invoke runs the body at once, which never suspends. Errors from the lookup
 * are logged, not thrown, and yield EmptyPlaceholder.INSTANCE.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.hyprmx.android.sdk.utility.HyprMXLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class GaidFetcher extends SuspendLambda implements Function2 {

    public final Context context;

    public GaidFetcher(Context context2, Continuation continuation) {
        super(2, continuation);
        this.context = context2;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new GaidFetcher(this.context, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        return new GaidFetcher(this.context, continuation).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        Context context2 = this.context;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure result, before the lookup starts.
        ResultKt.throwOnFailure(obj);
        AdvertisingIdClient.Info advertisingIdInfo = null;
        try {
            // Each catch below logs and leaves the info null: Play services absent, library not
            // linked, or any other error.
            advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
        } catch (GooglePlayServicesNotAvailableException unused) {
            HyprMXLog.d("FetchGAIDImpl", "Google Play Services not available on device.");
        } catch (NoClassDefFoundError unused2) {
            HyprMXLog.d("FetchGAIDImpl", "Google Play Services not linked.");
        } catch (Throwable th) {
            HyprMXLog.d("FetchGAIDImpl", "There was a problem retrieving GAID: " + th + " ");
        }
        if (advertisingIdInfo != null) {
            String id = advertisingIdInfo.getId();
            if (id == null) {
                // A null ID falls back to a string resource instead of failing.
                id = context2.getString(2131952266);
            }
            return new AdvertisingIdData(advertisingIdInfo.isLimitAdTrackingEnabled(), id);
        }
        return EmptyPlaceholder.INSTANCE;
    }
}

/*
 * A suspendable task that reads the device's advertising id through Google Play services'
 * AdvertisingIdClient. It returns an empty string when the id cannot be used. Each invoke builds a
 * fresh instance bound to the given continuation and runs it with the same context and logger.
 */
package com.weldedor.android.xmediator.core.internal;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AdvertisingIdFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final AdvertisingIdLogger logger;

    public AdvertisingIdFetcher(Context context, AdvertisingIdLogger advertisingIdLogger, Continuation continuation2) {
        super(2, continuation2);
        this.context = context;
        this.logger = advertisingIdLogger;
    }

    public static final String invokeSuspend$lambda$0() {
        return "Failed to retrieve advertising id.";
    }

    public static final String invokeSuspend$lambda$1() {
        return "Retrieved advertising id successfully.";
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new AdvertisingIdFetcher(this.context, this.logger, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation2 = (Continuation) obj2;
        return new AdvertisingIdFetcher(this.context, this.logger, continuation2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The empty string is the result for every case without a usable id. The return value is
        // therefore never null.
        String str = "";
        // Rethrows if the resumed value carries a failure, before any lookup is attempted.
        ResultKt.throwOnFailure(obj);
        try {
            // AdvertisingIdClient blocks, and it throws when called on the main thread. That throw
            // is absorbed by the catch below, so the caller receives an empty string.
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
            // When the user has limited ad tracking, the id is deliberately not read and the empty
            // default is returned.
            if (!advertisingIdInfo.isLimitAdTrackingEnabled()) {
                String id = advertisingIdInfo.getId();
                if (id != null) {
                    str = id;
                }
            }
        } catch (Exception unused) {
            AdvertisingIdLogger.log(() -> invokeSuspend$lambda$0());
        }
        AdvertisingIdLogger.log(() -> invokeSuspend$lambda$1());
        return str;
    }
}

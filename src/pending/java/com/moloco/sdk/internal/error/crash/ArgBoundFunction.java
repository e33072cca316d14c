package com.moloco.sdk.internal.error.crash;

import android.content.Context;

import com.chartboost.sdk.impl.k2;
import com.drabenex.xmediator.core.api.entities.InAppPurchaseSummary;
import com.drabenex.xmediator.core.api.entities.UserProperties;
import com.inmobi.media.ib;
import com.inmobi.media.x50;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRendererController;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.RendererError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaLoader;
import com.weldedor.android.xmediator.core.internal.UserPropertiesStore;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import unnamed.RetryPolicy;

/**
 * One Function1 type serves several call sites. The kind value picks which target gets the
 * receiver and the argument.
 */
public final class ArgBoundFunction implements Function1 {
    public final int kind;
    public final Object receiver;

    public ArgBoundFunction(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object arg) {
        // kind must agree with the receiver and argument types, or a ClassCastException is thrown.
        // Any kind outside 0 to 4 takes the last branch.
        return switch (kind) {
            case 0 -> CrashHandler.handleContext((CrashHandler) receiver, (Context) arg);
            case 1 -> MediaLoader.applyRetryPolicy((MediaLoader) receiver, (RetryPolicy) arg);
            case 2 -> AdRendererController.onRendererError((AdRendererController) receiver, (RendererError) arg);
            // Here the receiver is the InAppPurchaseSummary and the argument is the
            // UserProperties.
            case 3 -> UserPropertiesStore.withPurchaseSummary((InAppPurchaseSummary) receiver, (UserProperties) arg);
            case 4 -> k2.a((JSONObject) receiver, (String) arg);
            default -> x50.a((Set) receiver, (ib) arg);
        };
    }
}

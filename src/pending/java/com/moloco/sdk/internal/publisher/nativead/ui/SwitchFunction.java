/*
 * Dispatches a one-argument call to one of three handlers picked by kind, casting the stored
 * target and the argument to the types that handler needs. Kind 0 goes to
 * NativeAdActions.handleInteraction, 1 to StringReceiver.receive, and anything else to p3.a; the
 * handler's result is returned unchanged.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import com.inmobi.media.c1;
import com.inmobi.media.p3;
import com.inmobi.media.r3;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.StringReceiver;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.InteractionHost;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.events.EventService;

import kotlin.jvm.functions.Function1;

public final class SwitchFunction implements Function1
{
    public final int kind;
    public final Object target;

    public SwitchFunction(Object target, int kind) { this.kind = kind; this.target = target; }

    @Override
    public final Object invoke(Object value)
    {
        int kind = this.kind;
        Object target = this.target;
        // A kind paired with the wrong target, or an argument of the wrong type, surfaces as
        // ClassCastException inside invoke.
        switch (kind)
        {
            case 0:
                return NativeAdActions.handleInteraction((InteractionHost)target, (EventService.Interaction)value);
            case 1:
                return StringReceiver.receive((StringReceiver)target, (String)value);
            default:
                return p3.a((r3)target, (c1)value);
        }
    }
}

/*
 * Turns four two-argument calls into a one-argument Function1: the constructor binds a receiver
 * and a case number, and invoke passes that receiver along with its own argument to the call the
 * case selects.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.BroadcastKt;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

public final class BoundFunction1 implements Function1 {
    public final Object receiver;
    public final int caseId;

    public BoundFunction1(final Object receiver, final int caseId) {
        super();
        this.caseId = caseId;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(final Object o) {
        // Each branch casts receiver and the argument to its target's types, so a wrong pairing
        // fails with ClassCastException at invoke time. Every caseId other than 0 to 2 takes the
        // default branch.
        switch (caseId) {
            case 0:
                return BroadcastKt.a((ReceiveChannel)receiver, (Throwable)o);
            case 1:
                return SealedClassSerializer.b((SealedClassSerializer)receiver, (ClassSerialDescriptorBuilder)o);
            case 2:
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.h.a((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.h)receiver, (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.j)o);
            default:
                return com.chartboost.sdk.impl.z7.b((com.chartboost.sdk.impl.y6)receiver, (com.chartboost.sdk.impl.fl.a_2)o);
        }
    }
}

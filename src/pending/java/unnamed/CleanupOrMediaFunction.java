/*
 * Two-argument function whose kind, fixed at construction, picks the target: kind 0 forwards a
 * Pair and a File, and any other kind forwards a MediaPayload and an int.
 */
package unnamed;

import com.unity3d.services.core.network.domain.CleanupDirectory;

import java.io.File;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class CleanupOrMediaFunction implements Function2 {
    public final int kind;

    public CleanupOrMediaFunction(int i) {
        this.kind = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return CleanupDirectory.a((Pair) obj, (File) obj2);
            default:
                // Any kind other than 0, including negatives, lands here.
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.b.a((MediaPayload) obj,
                        ((Integer) obj2).intValue());
        }
    }
}

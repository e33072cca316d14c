/*
 * Single-argument function that forwards to one of six static helpers, chosen by an opcode fixed
 * at construction. The captured target is passed as the helper's first argument and invoke's
 * argument as its second. Both are cast only when invoke runs, so a wrong type surfaces then as a
 * ClassCastException rather than at construction. Any opcode other than 0 to 4 takes the last
 * branch.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError;
import com.inmobi.ads.InMobiNative;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.B;
import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository;
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.fullscreen.AdSimulationFullscreenAdapter;

import gatewayprotocol.v1.DiagnosticEventRequestOuterClass;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class DispatchFunction5 implements Function1 {
    public final int opcode;
    public final Object target;

    /**
     * The target comes first and the opcode second in the constructor.
     */
    public DispatchFunction5(Object obj, int i) {
        this.opcode = i;
        this.target = obj;
    }

    @Override
    // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each case casts the target and the argument to its helper's parameter types and returns
        // the helper's result unchanged.
        switch (this.opcode) {
            case 0:
                return AndroidDiagnosticEventRepository.c(
                    (AndroidDiagnosticEventRepository) this.target,
                    (DiagnosticEventRequestOuterClass.DiagnosticEvent) obj
                );

            case 1:
                return B.a(
                    (ImageBitmap) this.target,
                    (DrawScope) obj
                );

            case 2:
                return AdSimulationFullscreenAdapter.a(
                    (AdSimulationFullscreenAdapter) this.target,
                    (AdapterLoadError) obj
                );

            case 3:
                // In this case and the next, the target is a plain Map or View rather than the
                // owner of the helper.
                Map reference = (Map) this.target;
                return com.inmobi.media.s40.c(reference, (com.inmobi.media.g40) obj);

            case 4:
                View reference2 = (View) this.target;
                return com.inmobi.media.tl0.a(reference2, (com.inmobi.media.l70) obj);

            // Catches every opcode not matched above, for example 5 or -1, so no opcode is
            // rejected for being unknown; a target of the wrong type still fails in the cast.
            default:
                return com.inmobi.media.vt.c((com.inmobi.media.vt) this.target, (InMobiNative) obj);
        }
    }
}

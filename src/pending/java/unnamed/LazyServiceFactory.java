/*
 * Zero-argument factory whose kind picks one of fifteen static factory calls. Each invoke makes
 * the call again and returns its result unchanged, so any caching is left to the called method.
 */
package unnamed;

import com.inmobi.media.rn0;
import com.inmobi.media.sc0;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity;
import com.weldedor.android.xmediator.core.debuggingsuite.testingtools.view.TestingToolsActivity;

import kotlin.jvm.functions.Function0;

import kotlinx.io.files.FileSystemJvmKt;

public final class LazyServiceFactory implements Function0 {
    /**
     * Values 0 to 13 select a specific branch; any other value, negatives included, selects the
     * default.
     */
    public final int kind;

    public LazyServiceFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 returns whatever FileSystemJvmKt.a produces.
                return FileSystemJvmKt.a();
            case 1:
                return com.moloco.sdk.acm.http.b.b();
            case 2:
                return com.moloco.sdk.service_locator.a_2.i.a();
            case 3:
                return StaticAdActivity.f();
            case 4:
                return ((TestingToolsActivity.Companion) null).a();
            case 5:
                return com.weldedor.android.xmediator.core.internal.eh.L1();
            case 6:
                return com.weldedor.android.xmediator.core.internal.eh.K0();
            case 7:
                return com.weldedor.android.xmediator.core.internal.eh.F();
            case 8:
                return com.weldedor.android.xmediator.core.internal.g0.b();
            case 9:
                return com.weldedor.android.xmediator.core.internal.lz.c();
            case 10:
                return com.weldedor.android.xmediator.core.internal.ym0.b();
            case 11:
                return com.chartboost.sdk.impl.n1.q();
            case 12:
                return rn0.a();
            case 13:
                return sc0.e();
            // Reached for every kind outside 0 to 13, for example 14 or -1.
            default:
                return com.inmobi.media.wd.f();
        }
    }
}

/*
 * One-argument callback that dispatches on a type code against a single stored target. Code 0
 * treats the argument as a Throwable and cancels the target ByteChannel with it. Codes 1 and 2,
 * and every other code, pass the target and the argument to external static helpers and return
 * their result. The constructor takes the target first and the code second.
 */
package unnamed;

import android.webkit.WebView;

import androidx.compose.runtime.DisposableEffectScope;

import com.inmobi.ads.InMobiNative;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackDispatcher3 implements Function1 {
    public final int type;
    public final Object target;

    public CallbackDispatcher3(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                Throwable th = (Throwable) obj;
                ByteChannel byteChannel = (ByteChannel) this.target;
                // A null throwable or an already completed channel leads to no call at all, but
                // Unit is still returned.
                if (th != null && !byteChannel.isCompleted()) {
                    byteChannel.cancel(th);
                }
                return Unit.INSTANCE;
            case 1:
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.a_2.a((WebView) this.target,
                        (DisposableEffectScope) obj);
            case 2:
                return com.weldedor.android.xmediator.core.internal.cm.b((com.weldedor.android.xmediator.core.internal.cm) this.target,
                        (String) obj);
            default:
                return com.inmobi.media.vt.a((com.inmobi.media.vt) this.target, (InMobiNative) obj);
        }
    }
}

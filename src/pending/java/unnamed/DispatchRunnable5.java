/*
 * Holds one target object and an opcode chosen at construction. On run, it casts the target to the
 * type for that opcode and makes a single static or instance call on it. Opcodes 0 to 4 each have
 * their own target type. Any other opcode treats the target as a Kotlin Function0 and passes it to
 * wb.g.
 */
package unnamed;

import com.ironsource.A;
import com.ironsource.D9;
import com.meltatia.webview.WebView;

import kotlin.jvm.functions.Function0;

public final class DispatchRunnable5 implements Runnable {
    public final int opcode;
    public final Object target;

    public DispatchRunnable5(Object obj, int opcode) {
        this.opcode = opcode;
        this.target = obj;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        Object obj = this.target;
        // A target of the wrong type for its opcode throws ClassCastException only when run
        // executes.
        switch (opcode) {
            case 0:
                A.r((A) obj);
                return;
            case 1:
                D9.f((D9) obj);
                return;
            case 2:
                ((WebView) obj).M.requestFocus();
                return;
            case 3:
                com.mbridge.msdk.config.dynamic.utils.g.a((com.mbridge.msdk.config.dynamic.utils.g) obj);
                return;
            case 4:
                io.didomi.sdk.sa.f((io.didomi.sdk.sa) obj);
                return;
            default:
                com.ironsource.wb.g((Function0) obj);
                return;
        }
    }
}

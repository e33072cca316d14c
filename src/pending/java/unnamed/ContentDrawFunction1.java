/*
 * A Kotlin one-argument function that chooses one of two calls by the opcode fixed at
 * construction, and casts the argument to the type that branch needs.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.E;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ContentDrawFunction1 implements Function1 {
    public final int opcode;

    public ContentDrawFunction1(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.opcode) {
            case 0:
                return ((CoroutineDispatcher.Key) null).a((CoroutineContext.Element) obj);
            // Every opcode other than 0 takes this branch, so the argument must be a
            // ContentDrawScope there, or a ClassCastException follows.
            default:
                return E.a((ContentDrawScope) obj);
        }
    }
}

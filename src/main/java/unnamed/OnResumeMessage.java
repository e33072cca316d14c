/*
 * Zero-argument lambda producing the fixed text "onResume", which MraidWebView logs lazily through
 * the shared INSTANCE when it resumes.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnResumeMessage extends Lambda implements Function0 {
    public static final OnResumeMessage INSTANCE = new OnResumeMessage(0);

    public OnResumeMessage(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return "onResume";
    }

}

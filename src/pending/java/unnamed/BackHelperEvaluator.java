/*
 * Animation evaluator that passes the fraction and both end values straight to
 * MaterialMainContainerBackHelper.a and returns its result unchanged.
 */
package unnamed;

import android.animation.TypeEvaluator;

import com.google.android.material.motion.MaterialMainContainerBackHelper;

public final class BackHelperEvaluator implements TypeEvaluator {
    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float f, Object obj, Object obj2) {
        return MaterialMainContainerBackHelper.a(f, obj, obj2);
    }
}

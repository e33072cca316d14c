/*
 * Animator factory that never animates: it reports completion as immediate, and createAnimator
 * returns null after rejecting a null view through getClass.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NoOpAnimationFactory implements AnimatorFactory {
    @Override
    public final boolean animates() {
        return false;
    }

    @Override
    public final boolean completesImmediately() {
        return true;
    }

    @Override
    @Nullable
    public final Animator createAnimator(@NotNull View view, boolean appearing) {
        view.getClass();
        return null;
    }
}

/*
 * Moves a view along one axis to slide it in or out past one of four edges, chosen by the enum
 * ordinal: 0 and 1 use X, 2 and 3 use Y. captureTranslation must run first, since every target
 * position is the captured translation plus an offset and those fields start at 0.
 * applyTranslation puts the view at the start of a slide, createAnimator animates it to the end,
 * and onAnimationEnd restores the captured value. In Screen mode the offset reaches the screen or
 * root edge; otherwise it is the view's own width or height.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class SlideTransition implements ViewTransition {
    /**
     * Only its ordinal is read; without reverse, createAnimator moves ordinals 0 and 2 toward
     * negative X or Y and ordinals 1 and 3 toward positive.
     */
    public final Direction edge;
    public final TranslationMode mode;
    public float startTranslationX;
    public float startTranslationY;

    @Override
    public final boolean supportsExit() {
        return true;
    }

    public SlideTransition(@NotNull Direction edge, @NotNull TranslationMode mode) {
        this.edge = edge;
        this.mode = mode;
    }

    @Override
    public final boolean supportsEnter() {
        return true;
    }

    @Override
    public final void captureTranslation(@NotNull View target) {
        target.getClass();
        this.startTranslationX = target.getTranslationX();
        this.startTranslationY = target.getTranslationY();
    }

    // Without reverse the view slides past its edge; with reverse it returns to the captured translation
    @Override
    public final Animator createAnimator(View target, boolean reverse) {
        target.getClass();
        float offset = 0.0f;
        Property property;
        float end;
        switch (edge.ordinal()) {
            case 0:
                property = View.TRANSLATION_X;
                if (!reverse) {
                    if (mode == TranslationMode.Screen) {
                        // Moves the view so its right edge reaches screen x 0: width 200 at left
                        // 50 gives offset -250.
                        offset = -target.getWidth() - ViewRemover.getBoundsOnScreen(target).left;
                    } else {
                        offset = -(float) target.getWidth();
                    }
                }
                end = this.startTranslationX + offset;
                break;
            case 1:
                property = View.TRANSLATION_X;
                if (!reverse) {
                    if (mode == TranslationMode.Screen) {
                        View root = RootViewFinder.find(target);
                        // Moves the view's left edge to the root's right edge: root width 1080 and
                        // left 50 give offset 1030. With no root found it falls back to the view's
                        // own width.
                        offset = root != null ? root.getWidth() - ViewRemover.getBoundsOnScreen(target).left : target.getWidth();
                    } else {
                        offset = target.getWidth();
                    }
                }
                end = this.startTranslationX + offset;
                break;
            case 2:
                property = View.TRANSLATION_Y;
                if (!reverse) {
                    if (mode == TranslationMode.Screen) {
                        // Same as ordinal 0 on Y: height 100 at top 40 gives -140, putting the
                        // bottom edge at screen y 0.
                        offset = -target.getHeight() - ViewRemover.getBoundsOnScreen(target).top;
                    } else {
                        offset = -(float) target.getHeight();
                    }
                }
                end = this.startTranslationY + offset;
                break;
            case 3:
                property = View.TRANSLATION_Y;
                if (!reverse) {
                    if (mode == TranslationMode.Screen) {
                        View root = RootViewFinder.find(target);
                        // Moves the top edge to the root's bottom, or by the view's own height
                        // when no root is found.
                        offset = root != null ? root.getHeight() - ViewRemover.getBoundsOnScreen(target).top : target.getHeight();
                    } else {
                        offset = target.getHeight();
                    }
                }
                end = this.startTranslationY + offset;
                break;
            default:
                // Ordinals beyond 3 report through Logger2.unreachable and yield no animator.
                Logger2.unreachable();
                return null;
        }
        // ObjectAnimator.ofFloat with one value animates from the property's current value at
        // start to end.
        Animator animator = ObjectAnimator.ofFloat(target, property, new float[]{end});
        animator.getClass();
        return animator;
    }

    // With reverse the view is placed past its edge; without it, at the captured translation
    @Override
    public final void applyTranslation(@NotNull View target, boolean reverse) {
        target.getClass();
        float offset = 0.0f;
        // Each edge uses the opposite sign from createAnimator's exit offset, so ordinal 0 is
        // placed on the positive X side and ordinal 1 on the negative side; the view enters from
        // the side opposite the one it leaves by.
        switch (edge.ordinal()) {
            case 0:
                if (reverse) {
                    if (mode == TranslationMode.Screen) {
                        View root = RootViewFinder.find(target);
                        offset = root != null ? root.getWidth() - ViewRemover.getBoundsOnScreen(target).left : target.getWidth();
                    } else {
                        offset = target.getWidth();
                    }
                }
                target.setTranslationX(this.startTranslationX + offset);
                return;
            case 1:
                if (reverse) {
                    if (mode == TranslationMode.Screen) {
                        offset = -target.getWidth() - ViewRemover.getBoundsOnScreen(target).left;
                    } else {
                        offset = -(float) target.getWidth();
                    }
                }
                target.setTranslationX(this.startTranslationX + offset);
                return;
            case 2:
                if (reverse) {
                    if (mode == TranslationMode.Screen) {
                        View root = RootViewFinder.find(target);
                        offset = root != null ? root.getHeight() - ViewRemover.getBoundsOnScreen(target).top : target.getHeight();
                    } else {
                        offset = target.getHeight();
                    }
                }
                target.setTranslationY(this.startTranslationY + offset);
                return;
            case 3:
                if (reverse) {
                    if (mode == TranslationMode.Screen) {
                        offset = -target.getHeight() - ViewRemover.getBoundsOnScreen(target).top;
                    } else {
                        offset = -(float) target.getHeight();
                    }
                }
                target.setTranslationY(this.startTranslationY + offset);
                return;
            default:
                // Unknown ordinals leave the view untouched here, unlike createAnimator.
                return;
        }
    }

    @Override
    public final void onAnimationEnd(@NotNull View target) {
        target.getClass();
        // Resets only the axis the edge uses; the other axis keeps whatever value it has.
        switch (edge.ordinal()) {
            case 0:
                target.setTranslationX(this.startTranslationX);
                return;
            case 1:
                target.setTranslationX(this.startTranslationX);
                return;
            case 2:
                target.setTranslationY(this.startTranslationY);
                return;
            case 3:
                target.setTranslationY(this.startTranslationY);
                return;
            default:
                return;
        }
    }
}

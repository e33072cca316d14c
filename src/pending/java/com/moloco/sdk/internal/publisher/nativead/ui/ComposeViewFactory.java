/*
 * Builds a compose host view whose content is the caller's composable wrapped in a theme.
 * setContent receives a TrackedLambda around an anonymous Function2, which calls ThemeWrapper.wrap
 * with a ComposeContentWrapper, and that wrapper invokes the composable with a modifier. The
 * composable is captured once, so the returned view keeps rendering the same content on every
 * recomposition.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import unnamed.ComposeHostView;
import unnamed.ComposerContext;
import unnamed.Lambda3;
import unnamed.LambdaFactory;
import unnamed.ThemeWrapper;
import unnamed.TrackedLambda;

public final class ComposeViewFactory {

    @NotNull
    public static final ComposeHostView createComposeView(
            @NotNull Context context,
            @NotNull Lambda3<? super androidx.compose.ui.e, ? super ComposerContext, ? super Integer, Unit> composable) {

        ComposeHostView composeView = new ComposeHostView(context);

        Function2 function2 = new Function2() {
            public final void renderThemed(ComposerContext composer, int changedFlags) {
                // When the low two flag bits equal 2 and the composer allows skipping, the themed
                // subtree is kept as it was instead of being rebuilt.
                if ((changedFlags & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                // The wrapper is created anew on each themed render but always holds the same
                // captured composable.
                ThemeWrapper.wrap(null, null, null,
                        LambdaFactory.create(composer, -964093233, new ComposeContentWrapper(composable)),
                        composer, 3072, 7);
            }

            @Override
            public Object invoke(Object o, Object o1) {
                renderThemed((ComposerContext) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            }
        };

        composeView.setContent(new TrackedLambda(1870157091,
                function2, true));

        return composeView;
    }
}

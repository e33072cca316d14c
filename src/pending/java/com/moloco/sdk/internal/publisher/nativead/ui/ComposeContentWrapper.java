/*
 * Adapts a three-argument composable that takes a modifier into the two-argument (composer, flags)
 * form that ThemeWrapper.wrap expects, as ComposeViewFactory uses it. renderContent always passes
 * androidx.compose.foundation.layout.d.b as the modifier and 6 as the flags.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ComposerContext;
import unnamed.Lambda3;

public final class ComposeContentWrapper implements Function2 {

    public final Lambda3<androidx.compose.ui.e, ComposerContext, Integer, Unit> content;

    public ComposeContentWrapper(Lambda3<? super androidx.compose.ui.e, ? super ComposerContext, ? super Integer, Unit> content) {
        // The unchecked cast only narrows the wildcard type so content.invoke can be called
        // directly; because of erasure, nothing is checked at runtime here.
        this.content = (Lambda3<androidx.compose.ui.e, ComposerContext, Integer, Unit>) content;
    }

    public final void renderContent(ComposerContext composer, int changedFlags) {
        // Re-renders unless the low two bits equal 2 and the composer allows skipping.
        if ((changedFlags & 0x3) != 0x2 || !composer.isSkipping()) {
            content.invoke(androidx.compose.foundation.layout.d.b, composer, 0x6);
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object o, Object o2) {
        renderContent((ComposerContext) o, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}

/*
 * Builds the value used as the native video ad's mute button by calling VastComposables.muteButton
 * with a fixed alignment, colour and two drawable painters, passing the caller's composer and
 * change flags through.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.moloco.sdk.R;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastComposables;

import z1.r_2;

public abstract class NativeVideoMuteButtonKt {
    public static final r_2 nativeVideoMuteButton(Composer $composer, int $changed) {
        // The same integer key is passed here and to the guarded tracing call just below.
        $composer.G(-314360066);
        if (ComposerKt.O()) {
            ComposerKt.Z(-314360066, $changed, -1, "com.moloco.sdk.internal.publisher.nativead.ui.nativeVideoMuteButton (NativeVideoMuteButton.kt:11)");
        }

        // Both painters are resolved through the caller's composer before being passed
        // positionally; the zero and null arguments and the two trailing integers are handed on
        // unchanged.
        r_2 muteButtonState = VastComposables.muteButton(
                0L,
                0L,
                null,
                0L,
                Alignment.a.o(),
                null,
                Color.b.g(),
                PainterResources_androidKt.c(R.drawable.j, $composer, 0),
                PainterResources_androidKt.c(R.drawable.k, $composer, 0),
                null,
                $composer,
                152592384,
                559
        );

        // Guarded by the same condition as the tracing call above, so both calls run together or
        // neither does.
        if (ComposerKt.O()) {
            ComposerKt.Y();
        }
        $composer.Q();
        return muteButtonState;
    }
}

/*
 * Supplies the mute control in two forms. createVolumeToggle builds a composable seven-argument
 * toggle from MuteButtonControls inside its own composer group. buildVolumeToggle creates a
 * MuteToggleView driven by two flows, and createVolumeToggleFactory returns a
 * VolumeToggleFactoryLambda so callers can build that view later. Both paths use the same
 * volume-off and volume-up drawables.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import android.content.Context;
import android.view.Gravity;

import com.moloco.sdk.R;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.MuteButtonControls;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.MuteToggleView;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.events.EventService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AlignScope;
import unnamed.Alignments;
import unnamed.ColorUtils;
import unnamed.ComposerContext;
import unnamed.Flow;
import unnamed.IconPainter;
import unnamed.Lambda3;
import unnamed.Lambda7;
import unnamed.PainterLoader;

public final class VolumeToggleFactory {

    @NotNull
    public static final Lambda7<AlignScope, Boolean, Boolean, Function2<? super EventService.Interaction, ? super EventService.Interaction.Detail, Unit>, Function1<? super Boolean, Unit>, ComposerContext, Integer, Unit>
            createVolumeToggle(@Nullable ComposerContext composer, int changedFlags) {
        // This group must be closed by the endGroup before the return; an exception between the
        // two leaves the composer's group stack unbalanced.
        composer.startGroup(-1062465295);

        long tint = ColorUtils.ICON_COLOR;
        // Both painters are loaded through the composer on each call, so this needs a live
        // composer.
        IconPainter offIcon = PainterLoader.load(composer, R.drawable.moloco_twotone_volume_off_24);
        IconPainter onIcon = PainterLoader.load(composer, R.drawable.moloco_twotone_volume_up_24);

        // MuteButtonControls receives the tint, both painters and MUTE_BUTTON_ALIGNMENT; callers
        // get back a lambda to compose, not a rendered button.
        Lambda7 toggle =
                MuteButtonControls.create(0L, 0L, null, 0L, Alignments.Presets.MUTE_BUTTON_ALIGNMENT,
                        null, tint, offIcon, onIcon, null, composer, 1597440, 559);

        composer.endGroup();
        return toggle;
    }

    public static final MuteToggleView buildVolumeToggle(Context context, Flow volumeIconFlow, Flow playheadStateFlow) {
        // The arguments follow the MuteToggleView constructor order: context, the two flows, -1,
        // the off and on drawables, then top-start gravity among the remaining values.
        return new MuteToggleView(
                context,
                volumeIconFlow,
                playheadStateFlow,
                -1,
                R.drawable.moloco_twotone_volume_off_24,
                R.drawable.moloco_twotone_volume_up_24,
                0,
                0,
                (Gravity.TOP | Gravity.START),
                0,
                0,
                false,
                3776,
                null
        );
    }

    @NotNull
    public static final Lambda3<Context, Flow<Boolean>, Flow<Boolean>, MuteToggleView> createVolumeToggleFactory() {
        // Returns a new stateless lambda on every call.
        return new VolumeToggleFactoryLambda();
    }
}

/*
 * Renders the icon button that the playback control animates. renderIcon picks the pause drawable
 * while isPlaying is true and the play-arrow drawable otherwise, then passes the stored onClick
 * and contentDescription to IconButtons.iconButton. Both fields are fixed at construction, so a
 * different handler or description needs a new instance.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import com.moloco.sdk.R;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.IconButtons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.ColorUtils;
import unnamed.ComposerContext;
import unnamed.Lambda3;
import unnamed.PainterLoader;

public final class PlaybackIconContent implements Lambda3 {

    public final Function0<Unit> onClick;

    public final String contentDescription;

    public PlaybackIconContent(Function0<Unit> onClick, String contentDescription) {
        this.onClick = onClick;
        this.contentDescription = contentDescription;
    }

    public final void renderIcon(boolean isPlaying, ComposerContext composer, int changedFlags) {
        // Mark whether the playing state changed since the last composition
        int dirty = (changedFlags & 6) == 0
                ? changedFlags | (composer.changedBoolean(isPlaying) ? 4 : 2)
                : changedFlags;
        // Skips only when isPlaying's group reads 2 (unchanged) and the composer allows skipping.
        // A changed value contributes 4 instead of 2, which leaves bit 1 clear, so the masked
        // value differs from 0x12 and the icon is redrawn.
        if ((dirty & 0x13) != 0x12 || !composer.isSkipping()) {
            IconButtons.iconButton(PainterLoader.load(
                composer, isPlaying ? R.drawable.moloco_twotone_pause_24 : R.drawable.moloco_twotone_play_arrow_24),
                    onClick
                            , null, false, contentDescription, ColorUtils.ICON_COLOR
                            , 0L, 0L, null, 0L, composer, 196608, 972);
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object o, Object o2, Object o3) {
        // A null Boolean or Number here throws NullPointerException during unboxing.
        renderIcon(((Boolean) o).booleanValue(), (ComposerContext) o2,
                ((Number) o3).intValue());
        return Unit.INSTANCE;
    }
}

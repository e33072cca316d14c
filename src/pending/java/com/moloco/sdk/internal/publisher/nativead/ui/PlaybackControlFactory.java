/*
 * Exposes the playback control in two forms: the shared composable lambda from
 * PlaybackControlsHolder, and a PlaybackToggleView built by buildPlaybackIcon. buildPlaybackIcon
 * resolves the icon and parent accessibility strings from the given context. It passes them to the
 * view constructor with the play and pause drawables and both flows. createPlaybackControlsFactory
 * returns a PlaybackControlsFactoryLambda that calls buildPlaybackIcon when invoked.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import android.content.Context;

import com.moloco.sdk.R;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlaybackState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.PlaybackToggleView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import unnamed.AlignScope;
import unnamed.ComposerContext;
import unnamed.Flow;
import unnamed.Lambda3;
import unnamed.Lambda5;

public final class PlaybackControlFactory {

    /**
     * Read once when this class initializes, so a later reassignment of
     * PlaybackControlsHolder.playbackControlsLambda never reaches this field.
     */
    @NotNull
    public static final Lambda5<AlignScope, Boolean, Function0<Unit>, ComposerContext, Integer, Unit> playbackControls =
            PlaybackControlsHolder.INSTANCE.getPlaybackControlsLambda();

    @NotNull
    public static final Lambda5<AlignScope, Boolean, Function0<Unit>, ComposerContext, Integer, Unit> getPlaybackControls() {
        return playbackControls;
    }

    public static final PlaybackToggleView buildPlaybackIcon(Context ctx, Flow playheadStateFlow, Flow playbackStateFlow) {
        int parentLayoutId = -1;
        int gravity = 0;
        // The play-arrow drawable is the start icon and the pause drawable the stop icon, matching
        // PlaybackIconContent, which shows pause while playing.
        int startIconDrawableId = R.drawable.moloco_twotone_play_arrow_24;
        int stopIconDrawableId = R.drawable.moloco_twotone_pause_24;
        // Both strings are resolved through ctx, so they follow the locale of the context passed
        // in.
        String iconContentDescription = ctx.getString(R.string.moloco_playback_control_icon_content_description);
        String parentContentDescription = ctx.getString(R.string.moloco_playback_control_parent_content_description);

        return new PlaybackToggleView(
                ctx,
                playheadStateFlow,
                playbackStateFlow,
                parentLayoutId,
                gravity,
                startIconDrawableId,
                stopIconDrawableId,
                iconContentDescription,
                parentContentDescription,
                16,
                null);
    }

    @NotNull
    public static final Lambda3<Context, Flow<Boolean>, Flow<? extends PlaybackState>, PlaybackToggleView> createPlaybackControlsFactory() {
        return new PlaybackControlsFactoryLambda();
    }
}

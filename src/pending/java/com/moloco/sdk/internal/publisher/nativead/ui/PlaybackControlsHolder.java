/*
 * Holds one shared composable playback-controls lambda: a TrackedLambda around
 * PlaybackControlsContent.INSTANCE, kept in a static field and returned by an instance getter on
 * the singleton INSTANCE, so every caller gets the same lambda object.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import unnamed.AlignScope;
import unnamed.ComposerContext;
import unnamed.Lambda5;
import unnamed.TrackedLambda;

public final class PlaybackControlsHolder {

    @NotNull
    public static final PlaybackControlsHolder INSTANCE = new PlaybackControlsHolder();

    /**
     * Public and not final, so reassigning it changes what later getPlaybackControlsLambda calls
     * return, but not copies already read, such as PlaybackControlFactory.playbackControls.
     */
    @NotNull
    public static Lambda5<AlignScope, Boolean, Function0<Unit>, ComposerContext, Integer, Unit> playbackControlsLambda = new TrackedLambda(1019496058, PlaybackControlsContent.INSTANCE, false);

    @NotNull
    public final Lambda5<AlignScope, Boolean, Function0<Unit>, ComposerContext, Integer, Unit> getPlaybackControlsLambda() {
        return playbackControlsLambda;
    }
}

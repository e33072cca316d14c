/*
 * Lets the playback toggle view be built on demand: invoke casts the context and the playhead and
 * playback flows and returns the new view from PlaybackControlFactory.buildPlaybackIcon. It holds
 * no state.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import android.content.Context;

import unnamed.Flow;
import unnamed.Lambda3;

public final class PlaybackControlsFactoryLambda implements Lambda3 {

    @Override
    public final Object invoke(Object context, Object playheadStateFlow, Object playbackStateFlow) {

        return PlaybackControlFactory.buildPlaybackIcon((Context) context,
                (Flow) playheadStateFlow,
                (Flow) playbackStateFlow);
    }
}

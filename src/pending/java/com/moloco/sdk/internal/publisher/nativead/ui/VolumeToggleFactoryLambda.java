/*
 * Lets the mute-toggle view be built on demand: invoke casts the context and two flows and
 * forwards them to VolumeToggleFactory.buildVolumeToggle, returning the new MuteToggleView. It
 * holds no state.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import android.content.Context;

import unnamed.Flow;
import unnamed.Lambda3;

public final class VolumeToggleFactoryLambda implements Lambda3 {

    @Override
    public final Object invoke(Object context, Object volumeIconFlow, Object playheadStateFlow)
    {
        return VolumeToggleFactory.buildVolumeToggle(
                (Context) context,
                (Flow) volumeIconFlow,
                (Flow) playheadStateFlow);
    }
}

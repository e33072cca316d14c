/*
 * Draws a playback control inside an alignment scope. renderPlaybackControls reads two localized
 * descriptions through the composer's context local and aligns and sizes a modifier. It then
 * attaches a remembered semantics block and passes isPlaying to StateTransition.animate, with a
 * PlaybackIconContent as the animated content. invoke is the untyped entry used when the singleton
 * is called as a five-argument lambda, as PlaybackControlsHolder does. applySemantics gives the
 * content and state descriptions the same text.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import android.content.Context;

import com.moloco.sdk.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.AlignScope;
import unnamed.Alignments;
import unnamed.ComposerContext;
import unnamed.ContextLocalKey;
import unnamed.Lambda5;
import unnamed.LambdaFactory;
import unnamed.LocalKey;
import unnamed.SemanticsBlock;
import unnamed.SemanticsModifier;
import unnamed.SemanticsReceiver;
import unnamed.SemanticsSetters;
import unnamed.StateTransition;

public final class PlaybackControlsContent implements Lambda5 {

    public static final PlaybackControlsContent INSTANCE = new PlaybackControlsContent();

    public final void renderPlaybackControls(AlignScope scope, boolean isPlaying, Function0<Unit> onClick, ComposerContext composer, int changedFlags) {
        // Mark which parameters changed since the last composition
        int dirty;
        // Each parameter owns a group of bits in changedFlags, and when the caller left that group
        // at 0 the composer is asked instead. The results are 4 changed or 2 unchanged for scope,
        // 32 or 16 for isPlaying, and 256 or 128 for onClick.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changedObject(scope) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changedBoolean(isPlaying) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changedObject(onClick) ? 256 : 128;
        }
        // The body is skipped only when the masked flags equal 0x492 and the composer allows
        // skipping. For example, a changed isPlaying contributes 32 instead of 16, so the masked
        // value no longer matches and everything below runs again.
        if ((dirty & 0x493) != 0x492 || !composer.isSkipping()) {
            LocalKey localKey = androidx.compose.ui.platform.a.a_6;
            composer.consume(localKey);
            ContextLocalKey contextLocal = androidx.compose.ui.platform.a.b_4;
            String parentDescription = ((Context) composer.consume(contextLocal)).getResources().getString(R.string.moloco_playback_control_parent_content_description);
            composer.consume(localKey);
            String iconDescription = ((Context) composer.consume(contextLocal)).getResources().getString(R.string.moloco_playback_control_icon_content_description);
            androidx.compose.ui.e modifier = androidx.compose.foundation.layout.c.b(
                    scope.align(androidx.compose.ui.e.a.a, Alignments.Presets.PLAYBACK_CONTROL_ALIGNMENT), 4F);
            // The semantics block is remembered and rebuilt only when the description changes
            composer.startGroup(277456883);
            boolean descriptionChanged = composer.changedObject(parentDescription);
            Object semantics = composer.rememberedValue();
            // EMPTY marks a slot that was never filled, so the first composition always creates
            // the block even when the description reports unchanged.
            if (descriptionChanged || semantics == ComposerContext.Companion.EMPTY) {
                semantics = new SemanticsBlock(parentDescription, 1);
                composer.updateRememberedValue(semantics);
            }
            Function1 semanticsBlock = (Function1) semantics;
            composer.endGroup();
            modifier = SemanticsModifier.apply(modifier, semanticsBlock);
            // The shift moves isPlaying's change bits into animate's first-argument slot, for
            // example 32 >> 3 = 4. The content lambda captures onClick and iconDescription, so
            // every run that isn't skipped builds a new PlaybackIconContent.
            StateTransition.animate(isPlaying, modifier, null, LambdaFactory.create(
                    composer, 1776469658, new PlaybackIconContent(onClick, iconDescription))
                    , composer, ((dirty >> 3) & 0xE) | 0xC00, 4);
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object o, Object o2, Object o3, Object o4, Object o5) {
        // Unboxes the arguments in order; a null Boolean or Number throws NullPointerException,
        // and a wrong type throws ClassCastException.
        renderPlaybackControls((AlignScope) o, ((Boolean) o2).booleanValue(), (Function0) o3, (ComposerContext) o4, ((Number) o5).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Writes one string as both the content description and the state description, and returns
     * Unit so it can serve as a function result.
     */
    public static final Unit applySemantics(String parentDescription, SemanticsReceiver receiver) {
        SemanticsSetters.setContentDescription(parentDescription, receiver);
        SemanticsSetters.setStateDescription(parentDescription, receiver);
        return Unit.INSTANCE;
    }
}

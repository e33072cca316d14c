/*
 * Applies a NativeComponentAction to a text view or a container: CLEAR empties its content, HIDE
 * makes it invisible but keeps its layout space, and GONE removes it from layout. A null view
 * turns every action into a no-op.
 */
package com.drabenex.xmediator.core.domain.native_;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.NoWhenBranchMatchedException;

public abstract class NativeComponentActionApplier {
    public static void applyToTextView(NativeComponentAction action, TextView textView) {
        // Switching on a null action throws NullPointerException before any case runs. The default
        // branch covers constants that have no case here.
        switch (action) {
            case CLEAR:
                if (textView != null) {
                    textView.setText("");
                }
                break;
            case HIDE:
                if (textView != null) {
                    textView.setVisibility(View.INVISIBLE);
                }
                break;
            case GONE:
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static void applyToViewGroup(NativeComponentAction action, ViewGroup container) {
        switch (action) {
            case CLEAR:
                if (container != null) {
                    // For a container, CLEAR drops the child views and leaves the container's own
                    // visibility as it was.
                    container.removeAllViews();
                }
                break;
            case HIDE:
                if (container != null) {
                    container.setVisibility(View.INVISIBLE);
                }
                break;
            case GONE:
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}

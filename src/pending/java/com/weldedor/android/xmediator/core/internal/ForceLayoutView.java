/*
 * Ad container that asks for a new layout pass shortly after children are added. Each onViewAdded
 * logs the view, cancels any pending request and posts the shared runnable again 100 ms later, and
 * detaching removes the pending request. requestLayoutIfAttached logs and calls requestLayout on
 * the root view, but only while the view is attached to a window.
 */
package com.weldedor.android.xmediator.core.internal;

import android.content.Context;
import android.view.View;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import unnamed.DispatchingRunnable;
import unnamed.DispatchingSupplier;
import unnamed.MessageSupplier;

public final class ForceLayoutView extends AdContainerLayout
{
    /**
     * A single shared instance, so removeCallbacks cancels exactly the request that was posted
     * earlier.
     */
    public final Runnable requestLayoutRunnable;
    
    public ForceLayoutView(final Context context) {
        super(context);
        this.requestLayoutRunnable = new DispatchingRunnable(this, 5);
    }
    
    public static final void requestLayoutIfAttached(final ForceLayoutView forceLayoutView) {
        // A detached view does nothing here, so a call after detachment causes no layout and no
        // log.
        if (forceLayoutView.isAttachedToWindow()) {
            XMediatorLogger.INSTANCE.debug_brL6HTI(Category.Companion.getNative_07kVy60$com_weldedor_android_xmediator_core(), new MessageSupplier(10));
            final View rootView = forceLayoutView.getRootView();
            if (rootView != null) {
                rootView.requestLayout();
            }
        }
    }
    
    public static final String forceRequestLayoutMessage() {
        return "forceRequestLayout";
    }
    
    @Override
    public final void onDetachedFromWindow() {
        // Dropping the pending callback stops a queued request from running after the view leaves
        // the window.
        super.onDetachedFromWindow();
        ((View)this).removeCallbacks(this.requestLayoutRunnable);
    }
    
    @Override
    public final void onViewAdded(final View view) {
        super.onViewAdded(view);
        XMediatorLogger.INSTANCE.debug_brL6HTI(Category.Companion.getNative_07kVy60$com_weldedor_android_xmediator_core(), new DispatchingSupplier(view, 8));
        // Debounce: only the last added view within 100 ms triggers a layout pass
        ((View)this).removeCallbacks(this.requestLayoutRunnable);
        ((View)this).postDelayed(this.requestLayoutRunnable, (long)100);
    }
    
    /**
     * A null view yields "onViewAdded: null", since StringBuilder.append writes null as that text.
     */
    public static final String viewAddedMessage(final View view) {
        final StringBuilder sb = new StringBuilder("onViewAdded: ");
        Object simpleName;
        if (view != null) {
            simpleName = view.getClass().getSimpleName();
        }
        else {
            simpleName = null;
        }
        sb.append((String)simpleName);
        return sb.toString();
    }
}

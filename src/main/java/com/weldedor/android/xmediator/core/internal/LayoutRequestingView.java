/*
 * Frame layout that logs the class name of each added child and, 100 ms later, asks the root view
 * to lay out again. Each add first removes any queued request, so a quick burst of adds leads to
 * one request after the last add. Detaching from the window also removes the queued request. The
 * runnable checks attachment again before acting, so it does nothing if the view has been
 * detached.
 */
package com.weldedor.android.xmediator.core.internal;

import android.content.Context;
import android.view.View;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

public final class LayoutRequestingView extends ViewabilityFrameLayout {

    /**
     * Kept as one field so that removeCallbacks matches the same instance that postDelayed queued.
     */
    public final Runnable layoutRequest = () -> requestLayoutSafely(this);


    public LayoutRequestingView(Context context) {
        super(context);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);

        XMediatorLogger.INSTANCE.debug(
            Category.Companion.getNative(),
            () -> describeView(child)
        );

        removeCallbacks(layoutRequest);
        postDelayed(layoutRequest, 100);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(layoutRequest);
    }

    public static String getLogTag() {
        return "forceRequestLayout";
    }

    public static void requestLayoutSafely(LayoutRequestingView self) {
        // skip the layout request once detached
        if (self.isAttachedToWindow()) {

            XMediatorLogger.INSTANCE.debug(
                Category.Companion.getNative(),
                () -> getLogTag()
            );

            View rootView = self.getRootView();
            if (rootView != null) rootView.requestLayout();
        }
    }

    public static String describeView(View child) {
        // A null child gives the text "onViewAdded: null".
        return "onViewAdded: " + (child != null ? child.getClass().getSimpleName() : null);
    }
}

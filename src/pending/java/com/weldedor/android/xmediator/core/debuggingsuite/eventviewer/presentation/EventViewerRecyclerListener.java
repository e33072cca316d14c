/*
 * Lets a list view hand each view it moves to its scrap heap to EventViewerActivity.recycleView,
 * keeping no state itself.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation;

import android.view.View;
import android.widget.AbsListView;

public final class EventViewerRecyclerListener implements AbsListView.RecyclerListener {
    public EventViewerRecyclerListener() {
    }

    @Override
    public final void onMovedToScrapHeap(View view) {
        EventViewerActivity.recycleView(view);
    }
}

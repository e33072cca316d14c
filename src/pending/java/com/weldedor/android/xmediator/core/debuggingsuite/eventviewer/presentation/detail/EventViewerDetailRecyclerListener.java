/*
 * Hands each row view that an AbsListView moves to its scrap heap straight to
 * EventViewerDetailActivity.onViewMovedToScrapHeap, adding no logic of its own.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.detail;

import android.view.View;
import android.widget.AbsListView;

public final class EventViewerDetailRecyclerListener implements AbsListView.RecyclerListener {
    @Override
    public final void onMovedToScrapHeap(View v) {
        EventViewerDetailActivity.onViewMovedToScrapHeap(v);
    }
}

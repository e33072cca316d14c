/*
 * Lets a list view pass each view moved to its scrap heap to
 * InAppNetworkTestingActivity.recycleItemView; the listener itself keeps no state.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.inapp.view;

import android.view.View;
import android.widget.AbsListView;

public final class InAppRecyclerListener implements AbsListView.RecyclerListener {
    public InAppRecyclerListener() {
    }

    @Override
    public final void onMovedToScrapHeap(View view) {
        InAppNetworkTestingActivity.recycleItemView(view);
    }
}

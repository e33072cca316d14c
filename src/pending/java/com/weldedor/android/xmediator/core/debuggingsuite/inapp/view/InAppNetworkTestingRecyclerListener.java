/*
 * Hands each view the list moves to its scrap heap to
 * InAppNetworkTestingActivity.onViewMovedToScrapHeap, with no logic of its own.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.inapp.view;

import android.view.View;
import android.widget.AbsListView;

public final class InAppNetworkTestingRecyclerListener implements AbsListView.RecyclerListener {
  @Override
  public final void onMovedToScrapHeap(View v) {
    InAppNetworkTestingActivity.onViewMovedToScrapHeap(v);
  }
}

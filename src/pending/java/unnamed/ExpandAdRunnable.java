/*
 * Expands an ad view by launching ExpandActivity. First it records the view's current parent,
 * layout params and child index in the view's placement so the view can be reattached later. It
 * then registers the view in a weak map with its id, the items and the callback, and starts the
 * activity with that id as an extra. If any launch step throws, the registration is undone, the
 * view is detached and a collapse action is invoked.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.ViewParent;

import io.bidmachine.rendering.ad.view.ExpandActivity;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import kotlin.Unit;

public final class ExpandAdRunnable implements Task2 {

    public final AdEvent adView;

    public final OwnedItems items;

    public final ExpandCallback callback;

    public ExpandAdRunnable(AdEvent adView, OwnedItems items, ExpandCallback callback) {
        this.adView = adView;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final void onRun() {
        OwnedItems items = this.items;
        ExpandCallback callback = this.callback;
        AdEvent ab = this.adView;
        ViewPlacement placement = ab.placement;
        // Throws NullPointerException early if the view has no placement.
        placement.getClass();
        ViewParent parent = ab.getParent();
        ViewGroup viewGroup = null;
        // A view whose parent is missing or not a ViewGroup leaves the placement unchanged, so it
        // keeps whatever it held before.
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        }
        if (viewGroup != null) {
            // remember where the view sat so it can be put back after collapsing
            placement.parentRef = new WeakReference<>(viewGroup);
            placement.layoutParams = ab.getLayoutParams();
            placement.index = viewGroup.indexOfChild(ab);
        }
        WeakHashMap views = ViewRegistry.views;
        try {
            // The same id string goes into the registry entry and the "ad_view_tag" extra, tying
            // the launched activity's intent to this view's entry.
            String viewId = ab.viewId.toString();
            ViewRegistry.views.put(ab, new ExpandedAdHolder(viewId, items, callback));
            Context context = ab.getContext();
            Intent intent = JsonUtils3.createIntent(ab.getContext(), ExpandActivity.class);
            intent.putExtra("ad_view_tag", viewId);
            context.startActivity(intent);
        } catch (Throwable e) {
            // Any failure during cleanup is swallowed, so a failed expand never throws out of
            // onRun.
            try {
                ViewRegistry.views.remove(ab);
                ViewDetacher detacher = ab.detacher;
                CollapseAction collapseAction = new CollapseAction(ab, true, callback);
                ActionInvoker invoker = new ActionInvoker(collapseAction);
                detacher.detach(ab);
                invoker.invoke();
                Unit unit = Unit.INSTANCE;
            } catch (Throwable ignored) {
            }
        }
    }
}

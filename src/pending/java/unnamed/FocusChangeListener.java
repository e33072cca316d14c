/*
 * Watches global focus changes and reports EditText focus exits and entries to
 * AutomaticEventDetectionHandler2. The first change after isFocusPending is set is consumed and
 * clears the flag without reporting anything. Otherwise, while the tracked activity is still
 * alive, it looks up a weakly held view stored under the activity's screen name. It then reports
 * an exit for the old EditText or, failing that, for the stored view, and reports an entry for a
 * new EditText.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class FocusChangeListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final AutomaticEventDetectionHandler2 tracker;

    public FocusChangeListener(AutomaticEventDetectionHandler2 tracker) {
        this.tracker = tracker;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalFocusChangeListener
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        AutomaticEventDetectionHandler2 automaticEventDetectionHandler2 = this.tracker;
        // Only one change is skipped per set flag, because the flag is reset here.
        if (automaticEventDetectionHandler2.isFocusPending) {
            automaticEventDetectionHandler2.isFocusPending = false;
            return;
        }
        Reference reference = automaticEventDetectionHandler2.activityRef;
        if (reference != null) {
            Activity activity = (Activity) reference.get();
            if (activity != null) {
                String name = ViewHierarchy.getScreenName(activity);
                // storedRef is nulled locally once an exit has been reported, so the final block
                // does not report the same view a second time.
                Reference<View> storedRef = (WeakReference<View>) automaticEventDetectionHandler2.viewsByKey.get(name);
                // An EditText that loses focus is reported itself, and the stored view is then
                // ignored for this change.
                if (oldFocus instanceof EditText) {
                    AutomaticEventDetectionHandler2.trackFocusExit(automaticEventDetectionHandler2, oldFocus);
                    storedRef = null;
                } else if (storedRef != null) {
                    View storedView = storedRef.get();
                    if (storedView != null) {
                        AutomaticEventDetectionHandler2.trackFocusExit(automaticEventDetectionHandler2, storedView);
                        storedRef = null;
                    }
                }
                // An EditText that gains focus gets an entry report, and handling stops here.
                if (newFocus instanceof EditText) {
                    AutomaticEventDetectionHandler2.trackFocusEnter(automaticEventDetectionHandler2, newFocus);
                    return;
                }
                if (newFocus != null && storedRef != null) {
                    View storedView = storedRef.get();
                    if (storedView != null) {
                        AutomaticEventDetectionHandler2.trackFocusExit(automaticEventDetectionHandler2, storedView);
                    }
                }
            }
        }
    }
}

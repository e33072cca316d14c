/*
 * One-argument callback that passes each View it receives to JsonUtils3.bindElement, together with
 * the stored session, tracker and shared list, and then returns Unit.
 */
package unnamed;

import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewTrackingAction extends FunctionBase implements Function1 {
    public final ElementLayoutParams adSession;
    public final AdViewController viewTracker;
    public final CopyOnWriteArrayList trackedViews;

    public ViewTrackingAction(ElementLayoutParams session, AdViewController tracker, CopyOnWriteArrayList result) {
        super(1);
        adSession = session;
        viewTracker = tracker;
        trackedViews = result;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // A null view throws NullPointerException here, before anything is bound.
        view.getClass();
        JsonUtils3.bindElement(adSession, viewTracker, view, trackedViews);

        return Unit.INSTANCE;
    }
}

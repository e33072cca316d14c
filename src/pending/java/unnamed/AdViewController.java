/*
 * Contract for a controllable ad view: lifecycle control, its View and ad info, and a settable
 * listener and presenter. The attach and pause hooks default to no-ops, so implementers override
 * only the ones they need.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface AdViewController {
    default void attachToContainer(ViewGroup viewGroup) {
    }

    default void onAttached() {
    }

    default void onPaused() {
    }

    void hide();

    void setListener(BezierConfig listener);

    void destroy();

    void load();

    AdInfo getAdInfo();

    View getView();

    void show();

    ElementLayoutParams getPresenter();

    void pause();

    void setPresenter(ElementLayoutParams presenter);
}

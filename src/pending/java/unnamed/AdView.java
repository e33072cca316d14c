package unnamed;

import android.view.View;

/**
 * Adds destroy and view access to the listener, component and disposable contracts.
 */
public interface AdView extends IntegerListener, AdComponent, Disposable {
    void destroy();

    View getView();
}

package unnamed;

import android.view.View;

/**
 * Holds a {@link View}.
 */
public final class ViewHolder {

    /**
     * The held view.
     */
    public final View view;

    /**
     * Creates a holder for the given view.
     *
     * @param view the view to hold
     */
    @Deprecated
    public ViewHolder(View view) {
        // The view is stored as given; null is not rejected.
        this.view = view;
    }
}

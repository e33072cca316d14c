/*
 * Builds and updates a countdown control that is either a text view or a circular view, chosen by
 * whether the style type is "text". resolveStyle gives the text palette for a text style and the
 * default palette otherwise, including for null. createView builds the matching view, and
 * updateCountdown drives whichever kind of view was created.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class ViewFactory extends BaseControl<View> {
    public ViewFactory(View.OnClickListener onClickListener) {
        super(onClickListener);
    }

    /**
     * The text view shows the second value and clears its text when that value is 0; the circular
     * view takes both values as progress, and any other view type is left alone.
     */
    public final void updateCountdown(int i, int i2) {
        View view = this.view;
        if (view instanceof CountdownTextView) {
            CountdownTextView countdownTextView = (CountdownTextView) view;
            if (i2 == 0) {
                countdownTextView.setText("");
            } else {
                countdownTextView.setRemaining(i2);
            }
        } else if (view instanceof CircularCountdownView) {
            ((CircularCountdownView) view).setProgress(i, i2);
        }
    }

    @Override
    public final View createView(Context context, ViewStyle style) {
        if ("text".equals(style.type)) {
            return new CountdownTextView(context);
        }
        return new CircularCountdownView(context);
    }

    @Override
    public final ViewStyle resolveStyle(Context context, ViewStyle style) {
        if (style != null && "text".equals(style.type)) {
            return Colors.TEXT_STYLE;
        }
        return Colors.DEFAULT_STYLE;
    }
}

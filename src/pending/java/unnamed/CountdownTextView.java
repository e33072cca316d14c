/*
 * Styled text view that shows an integer through a format string: setProgress and setRemaining put
 * the value in place of the literal "%1.0f" token, setStyle can swap the format, and an empty text
 * collapses the view to zero size.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

public final class CountdownTextView extends StyledTextView {
    public String format;

    public CountdownTextView(@NonNull Context c) {
        super(c);
        this.format = "%1.0fs";
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (TextUtils.isEmpty(getText())) {
            // 1073741824 is MeasureSpec.EXACTLY, so an empty text measures as exactly 0 by 0
            // whatever the parent offers.
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(0, 1073741824), View.MeasureSpec.makeMeasureSpec(0, 1073741824));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setProgress(int value) {
        // Plain text replacement, not String.format: with the default "%1.0fs" and value 5 the
        // text becomes "5s".
        setText(this.format.replace("%1.0f", String.valueOf(value)));
    }

    public void setRemaining(int value) {
        setText(this.format.replace("%1.0f", String.valueOf(value)));
    }

    @Override
    public void setStyle(@NonNull ViewStyle s) {
        super.setStyle(s);
        String format = s.textFormat;
        // A style without a textFormat keeps the current format.
        if (format != null) {
            this.format = format;
        }
    }
}

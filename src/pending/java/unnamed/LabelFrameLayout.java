/*
 * FrameLayout that builds ImageViews for labels, each showing the label's bitmap scaled to fit,
 * sized from the label's dp dimensions and given horizontal margins.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import io.bidmachine.LabelData;

public final class LabelFrameLayout extends FrameLayout {
    public LabelFrameLayout(Context context, AttributeSet attr, int layout) {
        super(context, attr, layout);
    }

    public final ImageView createLabelImage(LabelData label, int leftMargin, int rightMargin) {
        Context context = this.getContext();
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(label.getImage());

        // Width and height are converted from dp to pixels with the image's context, but
        // leftMargin and rightMargin go to setMargins unconverted, so callers pass pixels; top and
        // bottom margins are zero.
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(image.getContext(), label.getWidthDp()), DensityUtils.dpToPx(image.getContext(), label.getHeightDp()));
        layoutParams.setMargins(leftMargin, 0, rightMargin, 0);

        image.setLayoutParams(layoutParams);
        return image;
    }
}

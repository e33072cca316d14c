/*
 * Converts a protobuf control asset into an AssetStyle by copying sizes, colors, text, timing and
 * visibility, and by mapping horizontal and vertical position words to Android gravity values.
 * Input of any other type gives null, and so does any exception thrown while converting.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

import io.bidmachine.protobuf.AdExtension;

import org.jetbrains.annotations.Nullable;

public final class ControlAssetConverter {

    @Nullable
    public static AssetStyle convertControlAsset(@Nullable Object object) {
        if (object instanceof AdExtension.ControlAsset) {
            try {
                AdExtension.ControlAsset controlAsset = (AdExtension.ControlAsset) object;
                AssetStyle style = new AssetStyle();
                style.setMargin(controlAsset.getMargin());
                style.setPadding(controlAsset.getPadding());
                style.content = controlAsset.getContent();
                // Fill and stroke strings go through ColorChannels.parse; if it throws, the catch
                // below turns the whole result into null.
                style.fillColor = ColorChannels.parse(controlAsset.getFill());
                style.fontStyle = controlAsset.getFontStyle();
                style.setWidth(controlAsset.getWidth());
                style.setHeight(controlAsset.getHeight());
                style.hideAfter = controlAsset.getHideafter();
                String x = controlAsset.getX();
                Handler handler = UiThread.handler;
                Integer num = null;
                // Left, right and center map to 3, 5 and 1, which are Gravity.LEFT, RIGHT and
                // CENTER_HORIZONTAL. An empty or unrecognized word leaves horizontalGravity null.
                if (!TextUtils.isEmpty(x)) {
                    x.getClass();
                    switch (x) {
                        case "left":
                            num = 3;
                            break;
                        case "right":
                            num = 5;
                            break;
                        case "center":
                            num = 1;
                            break;
                    }
                }
                style.horizontalGravity = num;
                String y = controlAsset.getY();
                Integer num2 = null;
                // Bottom, top and center map to 80, 48 and 16, which are Gravity.BOTTOM, TOP and
                // CENTER_VERTICAL. An empty or unrecognized word leaves verticalGravity null.
                if (!TextUtils.isEmpty(y)) {
                    y.getClass();
                    switch (y) {
                        case "bottom":
                            num2 = 80;
                            break;
                        case "top":
                            num2 = 48;
                            break;
                        case "center":
                            num2 = 16;
                            break;
                    }
                }
                style.verticalGravity = num2;
                style.opacity = controlAsset.getOpacity();
                style.outlined = controlAsset.getOutlined();
                style.strokeColor = ColorChannels.parse(controlAsset.getStroke());
                style.strokeWidth = controlAsset.getStrokeWidth();
                style.style = controlAsset.getStyle();
                style.visible = controlAsset.getVisible();
                return style;
            } catch (Throwable th) {
                // a malformed asset yields null
            }
        }
        return null;
    }

}

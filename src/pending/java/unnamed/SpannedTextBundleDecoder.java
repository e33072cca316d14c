/*
 * Rebuilds an AdUnit from a Bundle, copying each field into an AdUnit.Builder only when its key is
 * present, and then builds it. The text may come with a list of span bundles, each holding start,
 * end, flags, a type and a data bundle, which are applied again to a Spannable copy of the text.
 * The bitmap comes from a parcelled Bitmap or, failing that, from encoded bytes. Pairs of values,
 * text size with its unit and position with its anchor, are copied only when both keys are
 * present.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;

import com.google.common.base.Function;

import java.util.ArrayList;
import java.util.Objects;

public final class SpannedTextBundleDecoder implements Function {
    @Override
    public final Object apply(Object obj) {
        Bundle bundle = (Bundle) obj;

        String text = AdUnit.TEXT_KEY;
        AdUnit.Builder builder2 = new AdUnit.Builder();

        // Spans are read only when text is present; without text the builder's text is left unset.
        CharSequence text2 = bundle.getCharSequence(text);
        if (text2 != null) {
            builder2.text = text2;
            ArrayList<Bundle> parcelableArrayList = bundle.getParcelableArrayList(AdUnit.SPANS_KEY);
            if (parcelableArrayList != null) {
                // The builder's text is replaced by the spanned copy only when a span list exists;
                // a missing list keeps the plain text.
                Spannable valueOf = SpannableString.valueOf(text2);

                for (Bundle bundle2 : parcelableArrayList) {
                    int i = bundle2.getInt(SpanBundleKeys.START);
                    int i2 = bundle2.getInt(SpanBundleKeys.END);
                    int i3 = bundle2.getInt(SpanBundleKeys.FLAGS);
                    // The type defaults to -1 when absent, and types other than 1 to 4 are skipped
                    // without error.
                    int i4 = bundle2.getInt(SpanBundleKeys.TYPE, -1);
                    Bundle bundle3 = bundle2.getBundle(SpanBundleKeys.DATA);
                    if (i4 == 1) {
                        // Calling getClass on the data bundle acts as a null check: a type 1, 2 or
                        // 4 span without data throws NullPointerException, and requireNonNull does
                        // the same for a missing name or family string.
                        bundle3.getClass();
                        valueOf.setSpan(new NamedSizeSpan(Objects.requireNonNull(bundle3.getString(NamedSizeSpan.KEY_NAME)),
                                bundle3.getInt(NamedSizeSpan.KEY_SIZE)), i, i2, i3);
                    } else if (i4 != 2) {
                        if (i4 == 3) {
                            // Type 3 needs no data, so its data bundle may be absent.
                            valueOf.setSpan(new EmptySpan(), i, i2, i3);
                        } else if (i4 == 4) {
                            bundle3.getClass();
                            valueOf.setSpan(new FontFamilySpan(Objects.requireNonNull(bundle3.getString(FontFamilySpan.KEY))), i, i2, i3);
                        }
                    } else {
                        bundle3.getClass();
                        valueOf.setSpan(new ThreeIntSpan(bundle3.getInt(ThreeIntSpan.KEY_A), bundle3.getInt(ThreeIntSpan.KEY_B),
                                bundle3.getInt(ThreeIntSpan.KEY_C)), i, i2, i3);
                    }
                }
                builder2.text = valueOf;
            }
        }
        Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(AdUnit.ALIGNMENT_KEY);
        if (alignment != null) {
            builder2.textAlignment = alignment;
        }
        Layout.Alignment alignment2 = (Layout.Alignment) bundle.getSerializable(AdUnit.MULTI_ROW_ALIGNMENT_KEY);
        if (alignment2 != null) {
            builder2.multiRowAlignment = alignment2;
        }
        // A parcelled Bitmap takes priority and bytes are decoded only when none is stored;
        // BitmapFactory returns null for bytes it cannot decode, which leaves bitmap null.
        Bitmap bitmap = (Bitmap) bundle.getParcelable(AdUnit.BITMAP_KEY);
        if (bitmap != null) {
            builder2.bitmap = bitmap;
        } else {
            byte[] byteArray = bundle.getByteArray(AdUnit.BITMAP_BYTES_KEY);
            if (byteArray != null) {
                builder2.bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            }
        }
        String size = AdUnit.TEXT_SIZE_KEY;
        // Size and unit are copied together or not at all, so a size without its unit is ignored.
        if (bundle.containsKey(size)) {
            String type = AdUnit.TEXT_SIZE_UNIT_KEY;
            if (bundle.containsKey(type)) {
                float f = bundle.getFloat(size);
                int i5 = bundle.getInt(type);
                builder2.textSize = f;
                builder2.textSizeUnit = i5;
            }
        }
        String line = AdUnit.LINE_TYPE_KEY;
        if (bundle.containsKey(line)) {
            builder2.lineType = bundle.getInt(line);
        }
        String lines = AdUnit.LINE_KEY;
        if (bundle.containsKey(lines)) {
            builder2.line = bundle.getFloat(lines);
        }
        String linesAnchor = AdUnit.LINE_ANCHOR_KEY;
        if (bundle.containsKey(linesAnchor)) {
            builder2.lineAnchor = bundle.getInt(linesAnchor);
        }
        String position = AdUnit.POSITION_KEY;
        // The same pairing rule applies here: a position is used only together with its anchor.
        if (bundle.containsKey(position)) {
            String positionAnchor = AdUnit.POSITION_ANCHOR_KEY;
            if (bundle.containsKey(positionAnchor)) {
                float f3 = bundle.getFloat(position);
                int i6 = bundle.getInt(positionAnchor);
                builder2.position = f3;
                builder2.positionAnchor = i6;
            }
        }
        String sizes = AdUnit.SIZE_KEY;
        if (bundle.containsKey(sizes)) {
            builder2.size = bundle.getFloat(sizes);
        }
        String heights = AdUnit.BITMAP_HEIGHT_KEY;
        if (bundle.containsKey(heights)) {
            builder2.bitmapHeight = bundle.getFloat(heights);
        }
        String colors = AdUnit.WINDOW_COLOR_KEY;
        // A stored colour sets windowColorSet to true, but the check below clears it unless
        // WINDOW_COLOR_SET_KEY is true, so a colour with no flag, for example, is kept but marked
        // unset.
        if (bundle.containsKey(colors)) {
            builder2.windowColor = bundle.getInt(colors);
            builder2.windowColorSet = true;
        }
        if (!bundle.getBoolean(AdUnit.WINDOW_COLOR_SET_KEY, false)) {
            builder2.windowColorSet = false;
        }

        String verticalType = AdUnit.VERTICAL_TYPE_KEY;
        if (bundle.containsKey(verticalType)) {
            builder2.verticalType = bundle.getInt(verticalType);
        }
        String shearDegrees = AdUnit.SHEAR_DEGREES_KEY;
        if (bundle.containsKey(shearDegrees)) {
            builder2.shearDegrees = bundle.getFloat(shearDegrees);
        }
        AdUnit cue = builder2.build();

        return cue;
    }
}

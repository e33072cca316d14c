/*
 * Static helpers that inspect Android views and ad load results. getDrawables collects the
 * drawables a view shows, chosen by view type with the background as fallback. getIconDrawable
 * maps a view's type to a bundled icon resource. Both swallow failures and return an empty list or
 * null. The is* predicates recognize views either by simple class name or, for Material
 * components, by instanceof after confirming the class is present. toAdError and
 * toRenderingContext turn load failures and results into an error object and a protobuf Struct
 * map.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.CheckedTextView;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.VideoView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.explorestack.protobuf.ListValue;
import com.explorestack.protobuf.Struct;
import com.explorestack.protobuf.Value;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.smartlook.sdk.smartlook.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewDrawableUtils {

    public static WeakHashMap drawableCache;

    public static WeakHashMap iconCache;

    @NotNull
    public static final List getDrawables(@NotNull View view) {
        // Branches are tried top to bottom and the first match wins, so a view whose simple name
        // passes the first test is never examined by the instanceof branches below. Any exception
        // yields an empty list instead of propagating.
        try {
            String simpleName = view.getClass().getSimpleName();
            // Decided from the simple class name alone, not the type. The drawable comes from
            // ColorChannels.readField with the field name mDrawable, and a null value gives an
            // empty list.
            if (StringsKt.D(simpleName, "OverflowMenuButton", false)) {
                Drawable drawable = (Drawable) ColorChannels.readField("mDrawable", view);
                if (drawable != null) {
                    return ListHelpers.listOf(new ExtractedDrawable(drawable));
                }
                return EmptyList.INSTANCE;
            } else if (view instanceof ImageView) {
                // The background is added first and the image drawable second, marked with the
                // extra true flag. The list therefore holds zero, one or two entries in that
                // order.
                ArrayList arrayList = new ArrayList();
                Drawable background = ((ImageView) view).getBackground();
                if (background != null) {
                    arrayList.add(new ExtractedDrawable(background));
                }
                Drawable drawable2 = ((ImageView) view).getDrawable();
                if (drawable2 != null) {
                    arrayList.add(new ExtractedDrawable(drawable2, true));
                }
                return CollectionsKt.s0(arrayList);
            } else if (view instanceof ActionMenuItemView) {
                // Action menu items use the value that readField returns for mIcon, or give an
                // empty list if it is null.
                Drawable drawable3 = (Drawable) ColorChannels.readField("mIcon", view);
                if (drawable3 != null) {
                    return ListHelpers.listOf(new ExtractedDrawable(drawable3));
                }
                return EmptyList.INSTANCE;
            } else if (view instanceof CheckedTextView) {
                // The loop keeps only the first non-null compound drawable in the array's left,
                // top, right, bottom order. For example, a view with only right and bottom
                // drawables yields just the right one.
                Drawable[] compoundDrawables = ((CheckedTextView) view).getCompoundDrawables();
                Drawable drawable4 = null;
                int length = compoundDrawables.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    Drawable drawable5 = compoundDrawables[i];
                    if (drawable5 != null) {
                        drawable4 = drawable5;
                        break;
                    }
                    i++;
                }
                if (drawable4 != null) {
                    return ListHelpers.listOf(new ExtractedDrawable(drawable4));
                }
                return EmptyList.INSTANCE;
            } else if (view instanceof AppCompatTextView) {
                // Same first-non-null scan as the branch above, for AppCompat text views.
                Drawable[] compoundDrawables2 = ((AppCompatTextView) view).getCompoundDrawables();
                Drawable drawable6 = null;
                int length2 = compoundDrawables2.length;
                int i2 = 0;
                while (true) {
                    if (i2 >= length2) {
                        break;
                    }
                    Drawable drawable7 = compoundDrawables2[i2];
                    if (drawable7 != null) {
                        drawable6 = drawable7;
                        break;
                    }
                    i2++;
                }
                if (drawable6 != null) {
                    return ListHelpers.listOf(new ExtractedDrawable(drawable6));
                }
                return EmptyList.INSTANCE;
            } else {
                // Any other view, including a plain TextView, contributes only its background.
                Drawable background2 = view.getBackground();
                if (background2 != null) {
                    return ListHelpers.listOf(new ExtractedDrawable(background2));
                }
                return EmptyList.INSTANCE;
            }
        } catch (Exception unused) {
            return EmptyList.INSTANCE;
        }
    }

    public static final boolean isAdView(@NotNull View view) {
        // The result depends only on the simple class name passed to the Kotlin string helper, not
        // on the class hierarchy; isMapView works the same way.
        String simpleName = view.getClass().getSimpleName();
        return StringsKt.D(simpleName, "AdView", false);
    }

    public static final boolean isChipGroup(@NotNull View view) {
        // The presence check runs first, and && short-circuits, so the instanceof test runs only
        // when the Material class can be loaded. Otherwise it would throw NoClassDefFoundError;
        // isFab and isChip follow the same order.
        return ClassPresenceCache.isPresent("com.google.android.material.chip.ChipGroup", true) && (view instanceof ChipGroup);
    }

    public static final boolean isFab(@NotNull View view) {
        return ClassPresenceCache.isPresent("com.google.android.material.floatingactionbutton.FloatingActionButton", true) && (view instanceof FloatingActionButton);
    }

    public static final boolean isMapView(@NotNull View view) {
        String simpleName = view.getClass().getSimpleName();
        return StringsKt.D(simpleName, "MapView", false);
    }

    public static final boolean isChip(@NotNull View view) {
        return ClassPresenceCache.isPresent("com.google.android.material.chip.Chip", true) && (view instanceof Chip);
    }

    @Nullable
    public static final Drawable getIconDrawable(@NotNull View view) {
        Integer num;
        try {
            // Checks run in order and the first match wins, so each subclass is tested before its
            // parent: Switch before Button, ImageButton before ImageView, Button before TextView,
            // and VideoView before SurfaceView.
            Context context = view.getContext();
            if (view instanceof Switch) {
                num = Integer.valueOf(R.drawable.smartlook_ic_switch);
            } else if (view instanceof DatePicker) {
                num = Integer.valueOf(R.drawable.smartlook_ic_calendar_view);
            } else if (view instanceof TimePicker) {
                num = Integer.valueOf(R.drawable.smartlook_ic_calendar_view);
            } else if (view instanceof ProgressBar) {
                // A ProgressBar picks its icon by mode: the indeterminate icon when
                // isIndeterminate() is true, the determinate icon otherwise.
                num = Integer.valueOf(((ProgressBar) view).isIndeterminate() ? R.drawable.smartlook_ic_progress_bar_indeterminate : R.drawable.smartlook_ic_progress_bar_determinate);
            } else if (view instanceof VideoView) {
                num = Integer.valueOf(R.drawable.smartlook_ic_video_view);
            } else if (view instanceof TextureView) {
                num = Integer.valueOf(R.drawable.smartlook_ic_texture_view);
            } else if (view instanceof SurfaceView) {
                num = Integer.valueOf(R.drawable.smartlook_ic_surface_view);
            } else if (view instanceof CalendarView) {
                num = Integer.valueOf(R.drawable.smartlook_ic_calendar_view);
            } else if (view instanceof RatingBar) {
                num = Integer.valueOf(R.drawable.smartlook_ic_rating_bar);
            } else if (view instanceof ImageButton) {
                num = Integer.valueOf(R.drawable.smartlook_ic_image_button);
            } else if (view instanceof ImageView) {
                num = Integer.valueOf(R.drawable.smartlook_ic_image_view);
            } else if (view instanceof Button) {
                num = Integer.valueOf(R.drawable.smartlook_ic_button);
            } else if (view instanceof TextView) {
                num = Integer.valueOf(R.drawable.smartlook_ic_text_view);
            } else if (view instanceof Spinner) {
                num = Integer.valueOf(R.drawable.smartlook_ic_spinner);
            } else if (view instanceof WebView) {
                num = Integer.valueOf(R.drawable.smartlook_ic_webview);
            } else if (isAdView(view)) {
                num = Integer.valueOf(R.drawable.smartlook_ic_ad_view);
            } else if (isMapView(view)) {
                num = Integer.valueOf(R.drawable.smartlook_ic_map_view);
            } else if (isChip(view)) {
                num = Integer.valueOf(R.drawable.smartlook_ic_chip);
            } else if (isChipGroup(view)) {
                num = Integer.valueOf(R.drawable.smartlook_ic_chip_group);
            } else if (isFab(view)) {
                num = Integer.valueOf(R.drawable.smartlook_ic_fab);
            } else {
                num = null;
            }
            // A null resource id means no icon. The drawable is resolved against the view's own
            // context, and any Throwable, such as a missing resource, yields null.
            if (num != null) {
                return ContextCompat.getDrawable(context, num.intValue());
            }
            return null;
        } catch (Throwable unused) {
            return null;
        }
    }

    @NotNull
    public static final AdError2 toAdError(@NotNull DataSourceException dataSourceException, @NotNull AdError2 aVar) {
        // The new error is built from the given error, the fixed value -1 and the exception's
        // code; nothing else is taken from the exception.
        return new AdError2(aVar, -1, dataSourceException.code);
    }

    @Nullable
    public static final HashMap<String, Value> toRenderingContext(@NotNull LoadResult2 loadResult2) {
        try {
            Iterable iterable = loadResult2.algorithms;
            ResultToValueMapper resultToValueMapper = ResultToValueMapper.INSTANCE;
            ListValue.Builder listBuilder = ListValue.newBuilder();
            // Each algorithm entry is converted by the mapper and appended in iteration order, so
            // three algorithms give a three-element list value.
            for (Object item : iterable) {
                listBuilder.addValues((Value) resultToValueMapper.invoke(item));
            }
            ListValue listValue = listBuilder.build();
            Struct.Builder structBuilder = Struct.newBuilder();
            // The four scalar fields go under fixed keys; the algorithms list is then stored as a
            // list value under "algorithms".
            StructFields.putNumber(structBuilder, "result", loadResult2.result);
            StructFields.putNumber(structBuilder, "phase", loadResult2.phase);
            StructFields.putString(structBuilder, "component", loadResult2.component);
            StructFields.putNumber(structBuilder, "duration", loadResult2.duration);
            Value build = Value.newBuilder().setListValue(listValue).build();
            structBuilder.putFields("algorithms", build);
            // The struct is wrapped in a Value and returned as the only entry of a new map keyed
            // "adaptive_rendering_context". Any failure while building returns null rather than a
            // partial map.
            Value build2 = Value.newBuilder().setStructValue(structBuilder).build();
            HashMap<String, Value> hashMap2 = new HashMap<>();
            hashMap2.put("adaptive_rendering_context", build2);
            return hashMap2;
        } catch (Throwable unused) {
            return null;
        }
    }
}

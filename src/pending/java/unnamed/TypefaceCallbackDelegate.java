/*
 * Typeface callback that wraps another one. When a typeface loads, it first applies it to the
 * stored paint through the text appearance style and then forwards the load to the wrapped
 * callback. Failures are forwarded unchanged. The context and paint are captured at construction
 * and reused for every load.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;

public final class TypefaceCallbackDelegate extends TypefaceCallback {
    public final TextAppearanceStyle fontCallback;
    public final Context context;
    public final TextPaint paint;
    public final TypefaceCallback delegate;

    public TypefaceCallbackDelegate(TextAppearanceStyle style, Context context, TextPaint textPaint, TypefaceCallback callback) {
        super(26);
        this.fontCallback = style;
        this.context = context;
        this.paint = textPaint;
        this.delegate = callback;
    }

    @Override
    public final void onTypefaceFailed(int i) {
        this.delegate.onTypefaceFailed(i);
    }

    @Override
    public final void onTypefaceLoaded(@NonNull Typeface typeface, boolean z) {
        // The typeface is applied before forwarding, so applyTypeface has finished by the time the
        // wrapped callback runs.
        this.fontCallback.applyTypeface(this.context, this.paint, typeface);
        this.delegate.onTypefaceLoaded(typeface, z);
    }
}

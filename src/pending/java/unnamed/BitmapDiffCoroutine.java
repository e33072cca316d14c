/*
 * Coroutine body that compares two bitmaps and returns how much they differ, as a Double from 0 to
 * 1. The owner's static luminance helper turns each bitmap into a grid, the loop counts the cells
 * that differ, and the count is divided by 64. create copies the owner and both bitmaps into a new
 * instance for the given continuation, and invoke runs create and then invokeSuspend with Unit.
 */
package unnamed;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BitmapDiffCoroutine extends SuspendLambda implements Function2 {
    public final Bitmap first;
    public final Bitmap second;
    public final PaletteExtractor owner;

    public BitmapDiffCoroutine(PaletteExtractor paletteExtractor, Bitmap bitmap, Bitmap bitmap2, ContinuationCallback continuation) {
        super(2, continuation);
        this.owner = paletteExtractor;
        this.first = bitmap;
        this.second = bitmap2;
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuation) {
        Bitmap bitmap = this.first;
        Bitmap bitmap2 = this.second;
        return new BitmapDiffCoroutine(this.owner, bitmap, bitmap2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        BitmapDiffCoroutine bitmapDiffCoroutine = (BitmapDiffCoroutine) create((CoroutineScope) obj, (ContinuationCallback) obj2);
        Unit unit = Unit.INSTANCE;
        return bitmapDiffCoroutine.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed value carries a failure, before any bitmap work starts.
        ResultKt.throwOnFailure(obj);
        float[] fArr = PaletteExtractor.computeLuminanceGrid(this.first);
        float[] fArr2 = PaletteExtractor.computeLuminanceGrid(this.second);
        // Fraction of the 64 grid cells whose values differ by more than 4/255
        int i = 0;
        // Needs both grids to hold at least 64 entries, because a shorter array throws
        // ArrayIndexOutOfBoundsException here.
        for (int i2 = 0; i2 < 64; i2++) {
            if (Math.abs(fArr[i2] - fArr2[i2]) > 0.015686275f) {
                i++;
            }
        }
        // The division is in double, so 16 differing cells give 16 / 64.0 = 0.25; identical grids
        // give 0.0 and a full mismatch gives 1.0.
        return new Double(i / 64.0d);
    }
}

/*
 * Produces image statistics for views and bitmaps. A DefaultWorker and a TransformParams processor
 * are created lazily; the processor depends on the worker's executor, so the first extractForView
 * creates both. computeLuminanceGrid reduces a bitmap to an 8x8 grid of average brightness values.
 * The two suspend methods move their work onto a coroutine dispatcher through withContext.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class PaletteExtractor {
    public final int maxColors;
    public final SynchronizedLazy workerLazy;
    public final SynchronizedLazy processorLazy;

    public PaletteExtractor(ExtractorOptions options) {
        ImageSize imageSize = options.imageSize;
        // Falls back to 128 when the options give no image size.
        maxColors = imageSize != null ? imageSize.max : 128;
        workerLazy = LazyFactory.lazyUnsafe(DefaultWorkerFactory.INSTANCE);
        // Builds the view processor on first use, sized to maxColors
        final class ProcessorFactory extends FunctionBase implements Function0 {
            public ProcessorFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                PaletteExtractor extractor = PaletteExtractor.this;
                int size = extractor.maxColors;
                return new TransformParams(new TransformParams.Config(size, size, TransformParams.Config.Scaling.Default.INSTANCE), DispatcherProvider.DEFAULT,
                        ((WorkerBase) extractor.workerLazy.getValue()).executor);
            }
        }
        this.processorLazy = LazyFactory.lazyUnsafe(new ProcessorFactory());
    }

    public static float[] computeLuminanceGrid(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Each grid cell stays 0 when no pixel falls into it, and a zero-width or zero-height
        // bitmap returns all 64 zeros.
        float[] fArr = new float[64];
        if (width > 0 && height > 0) {
            int[] iArr = new int[width * height];
            bitmap.getPixels(iArr, 0, width, 0, 0, width, height);
            float[] fArr2 = new float[64];
            int[] iArr2 = new int[64];
            for (int i10 = 0; i10 < height; i10++) {
                // Maps each row to one of 8 bands; for example height 100 puts row 37 in band
                // 296/100 = 2, and the same integer scaling maps columns.
                int i11 = (i10 * 8) / height;
                int i12 = i10 * width;
                for (int i13 = 0; i13 < width; i13++) {
                    int i14 = (i13 * 8) / width;
                    int i15 = iArr[i12 + i13];
                    int i16 = (i11 * 8) + i14;
                    // Uses the 0.299/0.587/0.114 weights on red, green and blue scaled to 0..1,
                    // ignoring alpha; a pixel with all three channels at 255 adds 1.0.
                    fArr2[i16] += (((((float) ((i15 >> 16) & 255)) * 0.299f) + (((float) ((i15 >> 8) & 255)) * 0.587f) + (((float) (i15 & 255)) * 0.114f))) / 255.0f;
                    iArr2[i16] = iArr2[i16] + 1;
                }
            }
            for (int i17 = 0; i17 < 64; i17++) {
                // Divides each cell's sum by its pixel count, leaving an average brightness
                // between 0 and 1.
                if (iArr2[i17] > 0) {
                    fArr[i17] = fArr2[i17] / ((float) iArr2[i17]);
                }
            }
        }
        return fArr;
    }

    public final Object extractColors(Bitmap bitmap, Bitmap bitmap2, ContinuationImpl continuationImpl) {
        // Runs the comparison of the two bitmaps on the default dispatcher; it does not use the
        // lazy processor.
        return BuildersKt.withContext(DispatcherProvider.DEFAULT.getDefaultDispatcher(), new BitmapDiffCoroutine(this, bitmap, bitmap2, null), continuationImpl);
    }

    public final Object extractForView(View view, ContinuationImpl continuationImpl) {
        // Reading processorLazy here is what first creates the processor, and with it the worker
        // whose executor backs the pool's dispatcher.
        TransformParams transformParams = (TransformParams) this.processorLazy.getValue();
        return BuildersKt.withContext(transformParams.pool.getDispatcher(), new ViewCaptureCoroutine(transformParams, view, null), continuationImpl);
    }
}

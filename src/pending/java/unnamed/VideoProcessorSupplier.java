/*
 * Loads the builder class by name at runtime, constructs it with its no-argument constructor,
 * calls build, and returns the result cast to FrameProcessor.FrameInputListener. Any reflective
 * failure, failed cast, or null result is passed to MiscHelper.rethrowAsIllegalState.
 */
package unnamed;

import com.google.common.base.Supplier;

/**
 * Supplies a frame processor factory built reflectively through
 * io.bidmachine.media3.effect.DefaultVideoFrameProcessor.Factory.Builder.
 */
public final class VideoProcessorSupplier implements Supplier {
  @Override
  public final Object get() {
    try {
      final Class<?> intermediate =
          Class.forName("io.bidmachine.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
      final Object builder = intermediate.getConstructor
          ().newInstance();
      final Object rawResult = intermediate.getMethod("build").invoke(builder);
      // getClass throws NullPointerException if build returned null, and the catch below handles
      // it like the other failures.
      rawResult.getClass();
      return ((FrameProcessor.FrameInputListener) rawResult);
    } catch (Exception e) {
      MiscHelper.rethrowAsIllegalState(e);
    }
    // Reached only if rethrowAsIllegalState returns without throwing.
    return null;
  }
}

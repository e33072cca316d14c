package unnamed;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/**
 * A callback that receives an optional {@link Throwable}.
 */
public abstract class ThrowableCallback implements ErrorHandler, Function1 {
    /**
     * Called with a {@link Throwable}, or with null when there is none.
     *
     * @param cause the throwable, or null.
     */
    public abstract void onError(@Nullable Throwable cause);

}

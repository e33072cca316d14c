/*
 * Abstract operation that accepts requests through submit() and reports the request it currently
 * holds, which may be null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class RequestHandler extends BaseOperation {

    public abstract void submit(@NotNull ClosedSentinel<?> request);

    @Nullable
    public abstract ClosedSentinel currentRequest();
}

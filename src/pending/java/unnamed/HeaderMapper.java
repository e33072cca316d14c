/*
 * Kotlin two-argument function with a kind selector. Kind 0 copies a header name and its values
 * into the stored writer, skipping two headers. Kind 1 and any other kind forward the pair to
 * static helpers of external libraries and return their result.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderMapper implements Function2 {
    public final int kind;
    public final Object target;

    public HeaderMapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                // When kind is 0, target must be a HeaderWriter; it is used here through the
                // HeaderAppender type.
                HeaderAppender writer = (HeaderWriter) this.target;
                String key = (String) p1;
                List<String> names = (List) p2;
                key.getClass();
                names.getClass();
                List<String> headerNames = Constants.headerNames;
                // Content-Encoding and Content-Length are not copied
                if (!kotlin.text.b.l(key, "Content-Encoding", true) && !kotlin.text.b.l(key, "Content-Length", true)) {
                    writer.appendAll(key, names);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // p1 must be a non-null Long, because it is unboxed before the call.
                return com.moloco.sdk.internal.error.crash.l.a((com.moloco.sdk.internal.error.crash.l) this.target, ((Long) p1).longValue(), (String) p2);
            }
            default: {
                return com.inmobi.media.ue.a((com.inmobi.media.ue) this.target, (String) p1, (Map) p2);
            }
        }
    }
}

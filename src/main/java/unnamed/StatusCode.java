package unnamed;

import androidx.annotation.NonNull;

/**
 * Wraps an integer status code in a small value class, with shared constants for common HTTP
 * status codes plus two codes above the HTTP range, 600 and 900.
 */
public final class StatusCode {
    public final int code;

    @NonNull
    public static final StatusCode CONTINUE = new StatusCode(100);

    @NonNull
    public static final StatusCode SWITCHING_PROTOCOLS = new StatusCode(101);

    @NonNull
    public static final StatusCode MULTIPLE_CHOICES = new StatusCode(300);

    @NonNull
    public static final StatusCode MOVED_PERMANENTLY = new StatusCode(301);

    @NonNull
    public static final StatusCode FOUND = new StatusCode(302);

    @NonNull
    public static final StatusCode SEE_OTHER = new StatusCode(303);

    @NonNull
    public static final StatusCode FORBIDDEN = new StatusCode(403);

    @NonNull
    public static final StatusCode METHOD_NOT_ALLOWED = new StatusCode(405);

    @NonNull
    public static final StatusCode CODE_600 = new StatusCode(600);

    @NonNull
    public static final StatusCode CODE_900 = new StatusCode(900);

    /**
     * The constructor is public, so codes other than the constants can be created. equals is not
     * overridden, so two separate instances holding 403 are not equal.
     */
    public StatusCode(int i) {
        this.code = i;
    }

    @Override
    @NonNull
    public final String toString() {
        // Renders only the number; for example, FORBIDDEN prints as 403.
        return Integer.toString(this.code);
    }
}

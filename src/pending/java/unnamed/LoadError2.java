/*
 * Pairs a numeric code with a message. NO_INTERNET is the single code-1 instance, and both
 * factories produce code 0. withCause appends the throwable's class name and message to the text.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Represents a loading error with a code and a message.
 */
public final class LoadError2 {

    @NonNull
    public static final LoadError2 NO_INTERNET = new LoadError2(1, "No internet connection");

    public final int code;

    @NonNull
    public final String message;

    public LoadError2(int code, @NonNull String message) {
        this.code = code;
        this.message = message;
    }

    @NonNull
    public static LoadError2 generic(@NonNull String message) {
        return new LoadError2(0, message);
    }

    @NonNull
    public static LoadError2 withCause(@NonNull String message, @Nullable Throwable throwable) {
        try {
            final StringBuilder sb = new StringBuilder(message);
            // For ("Load failed", new IOException("timeout")) the result is "Load failed -
            // java.io.IOException: timeout". A null throwable throws here, and the catch returns
            // the plain message.
            sb.append(" - ").append(throwable.getClass().getName());
            final String exMessage = throwable.getMessage();
            // A null or empty exception message leaves only the class name after the dash.
            if (!TextUtils.isEmpty(exMessage)) {
                sb.append(": ").append(exMessage);
            }
            return generic(sb.toString());
        } catch (Throwable t) {
            return generic(message);
        }
    }

    @Override
    @NonNull
    public final String toString() {
        return StringHelpers.joinFields(code, "(", ") ", message);
    }

}

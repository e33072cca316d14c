/*
 * Tags a coroutine context with a numeric id and, while the coroutine runs, renames the current
 * thread so the name carries that id, then restores the old name. describe saves the thread's
 * current name and sets a new one ending in " @coroutine#" plus the number. onResult takes the
 * value describe returned and sets it back, so the two calls are meant to be paired on the same
 * thread. Equality and hashing use only the number. The context operations fold, get, minusKey and
 * plus pass this element and their arguments to shared element helpers.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoroutineId
        extends kotlin.coroutines.a_2
        implements ScopedElement<String> {
    /**
     * A single key instance, passed to the superclass constructor by every CoroutineId.
     */
    public static final Key KEY = new Key();

    public final long coroutineNumber;

    public CoroutineId(long coroutineNumber) {
        super(KEY);
        this.coroutineNumber = coroutineNumber;
    }

    @Override
    @NotNull
    public String toString() {
        return StringBuilders.appendAndClose(new StringBuilder("CoroutineId("), this.coroutineNumber, ')');
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.coroutineNumber);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Two ids are equal exactly when their numbers match, which keeps equals consistent with
        // the Long-based hashCode.
        if (this != other) {
            if (other instanceof CoroutineId) {
                CoroutineId that = (CoroutineId) other;
                if (this.coroutineNumber == that.coroutineNumber) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final <R> R fold(R initial, @NotNull Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CoroutineContext.Element.a_2.a(this, initial, operation);
    }

    @Override
    @Nullable
    public final <E extends CoroutineContext.Element> E get(@NotNull CoroutineContext.a_2<E> key) {
        return CoroutineContext.Element.a_2.b(this, key);
    }

    @Override
    @NotNull
    public final CoroutineContext minusKey(@NotNull CoroutineContext.a_2<?> key) {
        return CoroutineContext.Element.a_2.c(this, key);
    }

    @Override
    @NotNull
    public final CoroutineContext plus(@NotNull CoroutineContext context) {
        return CoroutineContext.Element.a_2.d(context, this);
    }

    @Override
    @NotNull
    public String describe(@NotNull CoroutineContext context) {
        context.get(CoroutineName.Key);
        Thread currentThread = Thread.currentThread();
        String oldName = currentThread.getName();
        int endIndex = StringsKt.M(6, " @", oldName);
        // A negative index means there is no cut point, so the whole current name becomes the
        // prefix.
        if (endIndex < 0) {
            endIndex = oldName.length();
        }

        // The initial capacity leaves room for the prefix, the 12-character " @coroutine#" marker
        // and a 7-digit number; the builder grows past that when needed.
        StringBuilder builder = new StringBuilder(endIndex + 19);
        String prefix = oldName.substring(0, endIndex);
        builder.append(prefix).append(" @coroutine#").append(this.coroutineNumber);
        currentThread.setName(builder.toString());
        // The unmodified name is returned so that onResult can put it back.
        return oldName;
    }

    @Override
    public void onResult(Object result) {
        Thread currentThread = Thread.currentThread();
        // The result must be the String that describe returned; any other type fails the cast.
        currentThread.setName((String)result);
    }

    public static final class Key implements CoroutineContext.a_2<CoroutineId> {
    }
}

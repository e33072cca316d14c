/*
 * Lets callers ask whether a message class is supported and fetch its MessageInfo.
 */
package unnamed;

public interface MessageInfoFactory {
    boolean isSupported(Class<?> messageType);

    MessageInfo messageInfoFor(Class<?> messageType);
}

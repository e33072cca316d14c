/*
 * One shared dispatcher instance that adds nothing to CoroutineDispatcherBase.
 */
package unnamed;

public final class EmptyDispatcher extends CoroutineDispatcherBase {

    public static final EmptyDispatcher INSTANCE = new EmptyDispatcher();
}

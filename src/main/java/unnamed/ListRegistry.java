/*
 * Keeps one shared instance that holds two raw, mutable lists, callbacks and pending items, which
 * callers read and change directly.
 */
package unnamed;

import java.util.ArrayList;

public final class ListRegistry {
    public static final ListRegistry INSTANCE = new ListRegistry();
    public final ArrayList callbacks = new ArrayList();
    public final ArrayList pendingItems = new ArrayList();
}

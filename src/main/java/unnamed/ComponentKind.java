/*
 * Enumerates two component kinds, each tagged with a fixed integer code: 0 and 1.
 */
package unnamed;

public enum ComponentKind {
    ActivityOrService(0),
    GameActivity(1);

    public final int code;

    ComponentKind(int code) {
        this.code = code;
    }
}

/*
 * Small static helpers for arithmetic, string building and throwing, plus a mapper and an event
 * callback that only cast and delegate.
 */
package unnamed;

public final class MiscUtils implements FunctionTypes.Mapper, ListenerEvent {
    public static int sum4(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }

    public static int lengthPlus(int base, int extra, String str) {
        // A null str throws NullPointerException.
        return str.length() + base + extra;
    }

    public static DispatcherScope getMainDispatcher() {
        return ua1.a(com.moloco.sdk.internal.scheduling.b.a().getMain());
    }

    public static void throwUnsupported() {
        try {
            throw new com.fyber.inneractive.sdk.protobuf.m1();
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement only satisfies the compiler. The
            // checked exception escapes without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public static void appendFields(int firstValue, int secondValue, String sep1, String sep2, StringBuilder sb) {
        // Example: (3, 4, "w=", ", h=", sb) appends "w=3, h=4".
        sb.append(sep1).append(firstValue).append(sep2).append(secondValue);
    }

    public static void throwWrapped(String label, Object obj, Throwable cause) {
        // The message is label followed by String.valueOf(obj), so a null obj reads "null".
        throw new RuntimeException(new StringBuilder(label).append(obj).toString(), cause);
    }

    public static void throwInvalidState() {
        throw new StateException(0);
    }

    @Override
    public Object apply(Object obj) {
        com.applovin.impl.m5 mediationData = (com.applovin.impl.m5) obj;
        return com.applovin.impl.c3.w(mediationData);
    }

    /**
     * Only casts the event target: a null throws NullPointerException and a wrong type throws
     * ClassCastException. Nothing else happens.
     */
    @Override
    public void invoke(Object obj) {
        ((EventTarget) obj).getClass();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

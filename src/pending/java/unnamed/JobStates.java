/*
 * Holds shared constants and two diagnostic helpers. The constants are named StateValue markers,
 * EmptyState instances for false and true, and a list of feature names. Both helpers write to
 * standard error.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class JobStates {

    /**
     * Feature names kept as a static array. Callers can modify its elements, since only the
     * reference is final.
     */
    public static final String[] ALLOWED_FEATURES = {"sms", "tel", "inlineVideo", "calendar", "storePicture"};

    @NotNull
    public static final JobStates INSTANCE = new JobStates();
    public static final StateValue completingAlready = new StateValue("COMPLETING_ALREADY");

    @NotNull
    public static final StateValue completingWaitingChildren = new StateValue("COMPLETING_WAITING_CHILDREN");
    public static final StateValue completingRetry = new StateValue("COMPLETING_RETRY");
    public static final StateValue tooLateToCancel = new StateValue("TOO_LATE_TO_CANCEL");
    public static final StateValue sealed = new StateValue("SEALED");
    public static final EmptyState falseInstance = new EmptyState(false);
    public static final EmptyState trueInstance = new EmptyState(true);

    /**
     * Writes the message, a fixed header and then the stack trace. A null throwable throws
     * NullPointerException after the first two lines are printed.
     */
    public static final void printReportedException(String str, Throwable th) {
        System.err.println(str);
        System.err.println("Reported exception:");
        th.printStackTrace();
    }

    public static final void printSlf4j(String str) {
        System.err.println("SLF4J: ".concat(str));
    }
}

/*
 * Builds one log line that reports four boolean signals under a caller-given prefix, but only when
 * invoked. The constructor captures the four BooleanHolder objects themselves, not their values.
 * The line therefore shows whatever the holders contain at the moment invoke runs, not what they
 * held at construction.
 */
package unnamed;


import java.io.Serializable;

import kotlin.jvm.functions.Function0;

/**
 * Defers work until invoked; type 1 builds a log line.
 */
public final class LazyStringSupplier implements Function0 {
    public final Object firstArg;
    public final String stringArg;
    public final int type;
    /**
     * The field is typed Serializable, so BooleanHolder must be Serializable for the constructor
     * to compile. This field and thirdArg each hold a BooleanHolder.
     */
    public final Serializable secondArg;
    public final Serializable thirdArg;
    public final Object fourthArg;


    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every type is treated as the log-line case and casts all four holders.
        switch (this.type) {
            default:
                BooleanHolder twoArrows = (BooleanHolder) this.firstArg;
                BooleanHolder textIsNext = (BooleanHolder) this.secondArg;
                BooleanHolder textIsGooglePlay = (BooleanHolder) this.thirdArg;
                BooleanHolder actionsHasRedirect = (BooleanHolder) this.fourthArg;
                // Example: prefix "Tag" with values true, false, false, true gives "Tag -
                // classifyHtml signals: twoArrows=true, textIsNext=false, textIsGooglePlay=false,
                // actionsHasRedirect=true".
                StringBuilder sb = new StringBuilder();
                sb.append(this.stringArg);
                sb.append(" - classifyHtml signals: twoArrows=");
                sb.append(twoArrows.value);
                sb.append(", textIsNext=");
                sb.append(textIsNext.value);
                sb.append(", textIsGooglePlay=");
                sb.append(textIsGooglePlay.value);
                sb.append(", actionsHasRedirect=");
                sb.append(actionsHasRedirect.value);
                return sb.toString();
        }
    }

    public LazyStringSupplier(String str, BooleanHolder booleanHolder, BooleanHolder booleanHolder2, BooleanHolder booleanHolder3, BooleanHolder booleanHolder4) {
        // Type 1 is the only value this constructor sets.
        this.type = 1;
        this.stringArg = str;
        this.firstArg = booleanHolder;
        this.secondArg = booleanHolder2;
        this.thirdArg = booleanHolder3;
        this.fourthArg = booleanHolder4;
    }
}

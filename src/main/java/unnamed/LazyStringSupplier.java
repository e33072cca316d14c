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
    public final Serializable secondArg;
    public final Serializable thirdArg;
    public final Object fourthArg;


    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        Object obj = this.fourthArg;
        Serializable serializable = this.thirdArg;
        Serializable serializable2 = this.secondArg;
        Object obj2 = this.firstArg;
        String str = this.stringArg;
        // Every type is treated as the log-line case and casts all four holders.
        switch (i) {
            default:
                BooleanHolder booleanHolder = (BooleanHolder) obj2;
                BooleanHolder booleanHolder2 = (BooleanHolder) serializable2;
                BooleanHolder booleanHolder3 = (BooleanHolder) serializable;
                BooleanHolder booleanHolder4 = (BooleanHolder) obj;
                // Produces a line like "tag - classifyHtml signals: twoArrows=true,
                // textIsNext=false, textIsGooglePlay=false, actionsHasRedirect=true".
                StringBuilder sb = new StringBuilder();
                sb.append(str);
                sb.append(" - classifyHtml signals: twoArrows=");
                sb.append(booleanHolder.value);
                sb.append(", textIsNext=");
                sb.append(booleanHolder2.value);
                sb.append(", textIsGooglePlay=");
                sb.append(booleanHolder3.value);
                sb.append(", actionsHasRedirect=");
                sb.append(booleanHolder4.value);
                return sb.toString();
        }
    }

    /**
     * Selects type 1; the holders are read only when invoked, so the line shows their values at
     * that time.
     */
    public LazyStringSupplier(String str, BooleanHolder booleanHolder, BooleanHolder booleanHolder2, BooleanHolder booleanHolder3, BooleanHolder booleanHolder4) {
        this.type = 1;
        this.stringArg = str;
        this.firstArg = booleanHolder;
        this.secondArg = booleanHolder2;
        this.thirdArg = booleanHolder3;
        this.fourthArg = booleanHolder4;
    }
}

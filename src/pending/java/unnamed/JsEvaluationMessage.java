/*
 * Lazily builds a log message from text. Kind 0 gives "evaluating js (N chars)", so a
 * 120-character script yields "evaluating js (120 chars)"; other kinds give "target - " followed
 * by the text.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class JsEvaluationMessage extends LambdaBase implements Function0 {
    public final int kind;
    public final String text;

    public JsEvaluationMessage(String text, int kind) {
        super(0);
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final String text = this.text;
        switch (kind) {
            default: {
                return "target - " + text;
            }
            // A null text throws NullPointerException here, while the default branch would print
            // "null".
            case 0: {
                return "evaluating js (" + text.length() + " chars)";
            }
        }
    }
}

/*
 * Lazy log message naming a script that was skipped because the WebView does not support
 * document-start scripts.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ScriptSkipLogger extends FunctionBase implements Function0 {
    public final Item script;

    public ScriptSkipLogger(Item item) {
        super(0);
        this.script = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final String invoke() {
        return "DOCUMENT_START_SCRIPT not supported, skipping: " + this.script.name;
    }
}

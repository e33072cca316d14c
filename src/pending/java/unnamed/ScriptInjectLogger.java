/*
 * Lazy log message that names the script just added, built by ScriptInjector after a
 * document-start script is registered.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ScriptInjectLogger extends FunctionBase implements Function0 {
    public final Item script;

    public ScriptInjectLogger(Item item) {
        super(0);
        this.script = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final String invoke() {
        return "injected document-start script: " + this.script.name;
    }
}

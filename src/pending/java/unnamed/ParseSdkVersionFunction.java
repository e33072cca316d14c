/*
 * Supplies a Version for the fixed string "3.8.0" through a shared Function0 instance; when
 * parsing returns null, a warning is logged and version 0.0.0 is returned instead.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ParseSdkVersionFunction extends FunctionBase implements Function0 {
    public static final ParseSdkVersionFunction INSTANCE = new ParseSdkVersionFunction(0);

    public ParseSdkVersionFunction(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        Version version = Version.Parser.parse("3.8.0");
        if (version == null) {
            LogRouter.activeLogger.warn("Unexpected version parsing error: 3.8.0");
            version = new Version(0, 0, 0);
        }
        return version;
    }
}

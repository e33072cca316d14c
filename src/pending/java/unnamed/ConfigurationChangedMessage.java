/*
 * Builds the log text for a configuration change only when invoked, naming the orientation it
 * holds; a landscape configuration, for example, yields "onConfigurationChanged: LANDSCAPE".
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Handler;

import kotlin.jvm.functions.Function0;

public final class ConfigurationChangedMessage extends FunctionBase implements Function0 {
    public final Configuration configuration;

    public ConfigurationChangedMessage(Configuration configuration) {
        super(0);
        this.configuration = configuration;
    }

    @Override
    public final Object invoke() {
        int orientation = configuration.orientation;
        Handler handler = DimensionUtils.mainHandler;
        String orientationStr;
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE: {
                orientationStr = "LANDSCAPE";
                break;
            }
            case Configuration.ORIENTATION_PORTRAIT: {
                orientationStr = "PORTRAIT";
                break;
            }
            case Configuration.ORIENTATION_UNDEFINED: {
                orientationStr = "UNDEFINED";
                break;
            }
            // Any orientation value other than the three named constants is reported as UNKNOWN,
            // not rejected.
            default: {
                orientationStr = "UNKNOWN";
                break;
            }
        }
        return "onConfigurationChanged: " + orientationStr;
    }
}

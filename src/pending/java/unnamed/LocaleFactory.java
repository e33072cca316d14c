/*
 * Zero-argument function returning the first locale of the application context's current resource
 * configuration, which is the LocaleList's primary entry.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function0;

public final class LocaleFactory extends FunctionBase implements Function0 {
    public static final LocaleFactory instance = new LocaleFactory(0);

    public LocaleFactory(int arity) {
        super(arity);
    }

    @Override 
    public final Object invoke() {
        Resources resources = AppContextHolder.getContext().getResources();
        // These getClass calls act as null checks, throwing NullPointerException if the resources
        // or the configuration are null.
        resources.getClass();
        Configuration configuration = resources.getConfiguration();
        configuration.getClass();
        return configuration.getLocales().get(0);
    }
}

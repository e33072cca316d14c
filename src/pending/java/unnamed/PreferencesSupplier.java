/*
 * Zero-argument function with two modes chosen by kind. Kind 0 calls onResult on a ResultCallback
 * target and returns Unit. Any other kind returns the default SharedPreferences for a Context
 * target.
 */
package unnamed;

import android.content.Context;

import androidx.preference.PreferenceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreferencesSupplier extends FunctionBase implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * The target's type must match the kind, or invoke throws ClassCastException.
     */
    public PreferencesSupplier(Object obj, int i) {
        super(0);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((ResultCallback) this.target).onResult();
                return Unit.INSTANCE;
            default:
                return PreferenceManager.getDefaultSharedPreferences((Context) this.target);
        }
    }
}

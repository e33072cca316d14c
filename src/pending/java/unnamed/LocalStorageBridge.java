/*
 * Lets a QuickJS script read and write string values in a SharedPreferences store that is opened
 * lazily. The constructor defers opening the store until first use and registers this object with
 * the engine under a fixed global name. getItem and setItem both resolve the lazy value before
 * touching the store.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.hyprmx.android.sdk.annotation.RetainMethodSignature;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Gives JS access to certain Android Device SharedPreferences values.
 */
public final class LocalStorageBridge {
    public final LazyValue storage;

    public LocalStorageBridge(@NotNull Context applicationContext, @NotNull QuickJsEngine engine) {
        this.storage =
                LazyFactory.lazyUnsafe(new ContextDispatch(applicationContext, 1));

        engine.exposeObject("hyprMXLocalStorage", this);
    }

    @RetainMethodSignature
    @Nullable
    public final String getItem(@NotNull String key) {
        String value;
        // Only ad_id_opted_out has a default, the string false; any other missing key returns
        // null.
        boolean equals = key.equals("ad_id_opted_out");
        SharedPreferences sharedPreferences;
        if (equals) {
            sharedPreferences = (SharedPreferences) this.storage.getValue();
            value = "false";
        } else {
            sharedPreferences = (SharedPreferences) this.storage.getValue();
            value = null;
        }

        return sharedPreferences.getString(key, value);
    }

    /**
     * apply updates the in-memory values at once and writes them to disk in the background.
     */
    @RetainMethodSignature
    public final void setItem(@NotNull String key, @NotNull String value) {
        ((SharedPreferences) this.storage.getValue()).edit().putString(key, value).apply();
    }
}

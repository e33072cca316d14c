/*
 * Inflates a layout resource into a detached View, turning any failure into a logged error and a
 * null result that callers must check.
 */
package com.drabenex.xmediator.core.domain.native_;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;


public abstract class NativeViewInflater {
    public static View inflateLayout(Context context, int layoutResource) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            // With a null root and attachToRoot false, the inflated tree comes back unattached,
            // and the caller has to add it to a parent itself.
            return inflater.inflate(layoutResource, null, false);
        } catch (Throwable e) {
            // The message is built inside a lambda, so the string is only assembled when the
            // logger invokes it.
            XMediatorLogger.INSTANCE.error(Category.Companion.getNative(),
                    () -> getInflateErrorMessage(e));
            return null;
        }
    }

    public static final String getInflateErrorMessage(Throwable ex) {
        return new StringBuilder("Failed to inflate layout resource: ").append(ex).toString();
    }
}

/*
 * Adapts the consent form's dismissal callback to a static handler. On dismissal it forwards the
 * stored manager, handler and callback, together with the FormError from the UMP library, to
 * a_2.g. That error is null when the form closed without an error.
 */
package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final com.applovin.impl.privacy.cmp.a_2 cmpManager;
    public final com.applovin.impl.m0 handler;
    public final com.applovin.impl.privacy.cmp.a_2.a_3 callback;

    public ConsentDismissListener(com.applovin.impl.privacy.cmp.a_2 cmpManager, com.applovin.impl.m0 handler, com.applovin.impl.privacy.cmp.a_2.a_3 callback) {
        this.cmpManager = cmpManager;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        // The argument order differs from the field order: handler, then callback, then manager,
        // then the error.
        com.applovin.impl.privacy.cmp.a_2.g(handler, callback, cmpManager, error);
    }
}

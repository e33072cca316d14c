/*
 * Turns parsed ad verification entries into OMID VerificationScriptResource objects and appends
 * them to the owner's queuedActions. run walks each AdVerificationsParser in scripts and, for
 * every VerificationElement that has a non-empty script URL, builds a resource with or without
 * vendor parameters.
 */
package unnamed;

import android.text.TextUtils;

import com.iab.omid.library.appodeal.adsession.VerificationScriptResource;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VerificationScriptLoader implements Runnable {
    public final VideoAdEventsBridge owner;
    public final List scripts;

    public VerificationScriptLoader(VideoAdEventsBridge owner, List scripts) {
        this.owner = owner;
        this.scripts = scripts;
    }

    @Override
    public final void run() {
        // The outer catch logs any error outside URL handling, which stops work on all remaining
        // parsers.
        try {
            Iterator iterator = this.scripts.iterator();
            while (iterator.hasNext()) {
                AdVerificationsParser parser = (AdVerificationsParser) iterator.next();
                // Null entries in the list are skipped.
                if (parser == null) continue;
                ArrayList verifications = parser.verifications;
                // The size is read once, so the loop expects the verifications list not to change
                // while it runs.
                int size = verifications.size();
                int index = 0;
                while (index < size) {
                    final VerificationElement verification = (VerificationElement) verifications.get(index);
                    index++;
                    BaseKeysProvider resourceInfo = verification.scriptResource;
                    // With no scriptResource the source is null, which TextUtils.isEmpty treats as
                    // empty, so that entry is skipped.
                    String source = resourceInfo != null ? resourceInfo.url : null;
                    String vendorKey = verification.getAttribute("vendor");
                    String parameters = verification.parameters;

                    if (!TextUtils.isEmpty(source)) {
                        VideoAdEventsBridge bridge = this.owner;
                        // This inner catch confines a bad URL or a failed resource build to one
                        // entry; the rest keep loading.
                        try {
                            final URL url = new URL(source);
                            VerificationScriptResource resource;
                            // Parameters are used only when both vendor and parameters are
                            // non-empty; for example, vendor "v" with empty parameters builds the
                            // resource without parameters.
                            if (TextUtils.isEmpty(vendorKey) || TextUtils.isEmpty(parameters)) {
                                resource = VerificationScriptResource.createVerificationScriptResourceWithoutParameters(url);
                            } else {
                                resource = VerificationScriptResource.createVerificationScriptResourceWithParameters(vendorKey, url, parameters);
                            }
                            bridge.queuedActions.add(resource);
                        } catch (Throwable e) {
                            LogRouter.logException(e);
                        }
                    }
                }
            }

        } catch (Throwable e) {
            LogRouter.logException(e);
        }
    }
}

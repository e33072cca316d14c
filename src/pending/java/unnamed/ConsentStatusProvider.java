/*
 * Contract exposing a consent status as an int; the annotation keeps its signature.
 */
package unnamed;

import com.hyprmx.android.sdk.annotation.RetainMethodSignature;

public interface ConsentStatusProvider {
    @RetainMethodSignature
    int getConsentStatus();

}

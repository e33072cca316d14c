/*
 * Narrows the inherited request-parameters getter to a non-null banner parameters result.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface AdRequestProvider extends AdRequestParametersSource {
    @NonNull
    @Override
    BannerRequestParameters getAdRequestParameters();
}

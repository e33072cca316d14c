/*
 * Records a VAST error status and builds its error tracking URLs. Each URL has its macros filled
 * from a bundle holding the error code, and non-empty results are added to errors.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import io.bidmachine.iab.vast.processor.VastAd;

import java.util.ArrayList;
import java.util.Iterator;

public final class VastErrorCollector {

    public VastAd vastAd;
    public final ArrayList errors;
    public StatusCode result;
    public boolean active;

    public VastErrorCollector() {
        this.errors = new ArrayList();
        this.active = true;
    }

    public final void collectErrors(ErrorTrackingInfo trackingInfo, StatusCode statusCode) {
        // result keeps only the latest status, while errors keeps growing with every call.
        this.result = statusCode;
        Bundle bundle = new Bundle();
        bundle.putInt("params_error_code", statusCode.code);
        ArrayList arrayList = trackingInfo.errorUrls;
        if (arrayList != null && !arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                // Each non-null URL passes through every processor in order, each one getting the
                // previous output. A null URL skips them and is then dropped by the isEmpty check.
                if (str != null) {
                    ArrayList arrayList2 = UrlMacros.processors;
                    Iterator it2 = arrayList2.iterator();
                    while (it2.hasNext()) {
                        str = ((MacroProcessor) it2.next()).apply(bundle, str);
                    }
                }
                if (!TextUtils.isEmpty(str)) {
                    this.errors.add(str);
                }
            }
        }
    }

}

/*
 * Reports whether the wrapped ad data holds a non-empty creativeAdm value.
 */
package unnamed;

import com.explorestack.protobuf.adcom.Ad;

import java.util.concurrent.ConcurrentHashMap;

public class CreativeAdmChecker extends AdDataWrapper {

   public CreativeAdmChecker(Ad data) {
      super(data);
   }

   @Override
   public boolean hasCreativeAdm() {
      Object admObject = ((ConcurrentHashMap) getValues()).get("creativeAdm");
      // Only a CharSequence with at least one character counts, so a missing key, a value of
      // another type or an empty string all give false.
      return admObject instanceof CharSequence && ((CharSequence)admObject).length() > 0;
   }
}

/*
 * Statement that deletes impressions rows whose date is earlier than the single bound argument.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.hz5;
import unnamed.th6;

public final class DeleteImpressionsStatement extends th6 {
   public DeleteImpressionsStatement(hz5 db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM impressions WHERE date < ?";
   }
}

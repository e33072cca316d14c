/*
 * Adds the nat_imps and sum_nat_ecpm columns to segmentation_session_stats, with 4 and 5 passed to
 * the superclass.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ly6;
import unnamed.un4;

public final class SegmentationStatsMigration extends un4 {
   public SegmentationStatsMigration() {
      super(4, 5);
   }

   @Override
   public final void migrate(ly6 db) {
      // NOT NULL columns need a default value, so existing rows receive 0 and 0.0.
      db.f0("ALTER TABLE segmentation_session_stats ADD COLUMN nat_imps INTEGER NOT NULL DEFAULT 0");
      db.f0("ALTER TABLE segmentation_session_stats ADD COLUMN sum_nat_ecpm REAL NOT NULL DEFAULT 0.0");
   }
}

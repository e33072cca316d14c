/*
 * Adds the nat_imps and sum_nat_ecpm columns to segmentation_session_stats, with 4 and 5 passed to
 * the superclass.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SegmentationStatsMigration extends Migration {
   public SegmentationStatsMigration() {
      super(4, 5);
   }

   @Override
   public final void migrate(SupportSQLiteDatabase db) {
      // NOT NULL columns need a default value, so existing rows receive 0 and 0.0.
      db.execSQL("ALTER TABLE segmentation_session_stats ADD COLUMN nat_imps INTEGER NOT NULL DEFAULT 0");
      db.execSQL("ALTER TABLE segmentation_session_stats ADD COLUMN sum_nat_ecpm REAL NOT NULL DEFAULT 0.0");
   }
}

/*
 * Statement that deletes impressions rows whose date is earlier than the single bound argument.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteImpressionsStatement extends SharedSQLiteStatement {
   public DeleteImpressionsStatement(RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM impressions WHERE date < ?";
   }
}

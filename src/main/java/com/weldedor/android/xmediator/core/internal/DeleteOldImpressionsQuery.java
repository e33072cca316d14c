/*
 * Room query that prunes impression_details, keeping only recent rows up to a row count.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOldImpressionsQuery extends SharedSQLiteStatement {
   public DeleteOldImpressionsQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // Takes two bind arguments: the minimum timestamp, then the row limit. Rows older than the
      // cutoff are always deleted. Among newer rows, only the `limit` most recent survive, so 150
      // newer rows with a limit of 100 lose their 50 oldest.
      return (
         "delete from  impression_details \n" +
            "                        where id NOT IN (\n" +
            "                            select id from impression_details \n" +
            "                            where timestamp >= ?\n" +
            "                            order by timestamp desc limit ?)"
      );
   }
}

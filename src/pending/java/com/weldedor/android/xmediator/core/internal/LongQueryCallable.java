/*
 * Runs a prepared SQLite statement and returns the first column of the first row as a Long, or 0
 * when there are no rows.
 */
package com.weldedor.android.xmediator.core.internal;

import android.database.Cursor;

import java.util.concurrent.Callable;

import unnamed.DbUtil;
import unnamed.SqliteStatement;

public final class LongQueryCallable implements Callable {
   public final QueryRunner runner;
   public final SqliteStatement statement;

   public LongQueryCallable(QueryRunner runner, SqliteStatement statement) {
      this.runner = runner;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      Cursor cursor = DbUtil.query(this.runner.database, this.statement, false);

      try {
         Long count;
         if (cursor.moveToFirst()) {
            count = cursor.getLong(0);
         } else {
            // An empty result gives 0, never null.
            count = 0L;
         }

         Long result = count;
         return result;
      } finally {
         // Runs whether reading succeeds or throws, so after every call the cursor is closed and
         // the statement has been released.
         cursor.close();
         this.statement.release();
      }
   }
}

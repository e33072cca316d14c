/*
 * Runs the DAO's shared update statement for one record and state inside a database transaction,
 * and returns Unit once the transaction commits.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class RecordDeleteCallable implements Callable {
   public final WaterfallResultDaoImpl dao;
   public final long recordId;
   public final int state;

   public RecordDeleteCallable(WaterfallResultDaoImpl dao, long recordId, int state) {
      this.dao = dao;
      this.recordId = recordId;
      this.state = state;
   }

   @Override
   public final Object call() {
      SupportSQLiteStatement statement = this.dao.updateAdapter.acquire();
      // Parameter 1 takes the record ID and parameter 2 takes the state, and this order must match
      // the statement's placeholders.
      statement.bindLong(1, this.recordId);
      statement.bindLong(2, this.state);

      Unit result;
      try {
         this.dao.database.beginTransaction();

         try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
         } finally {
            // Ending the transaction without setTransactionSuccessful, as when executeUpdateDelete
            // throws, rolls the change back, and the outer finally still returns the statement to
            // the adapter.
            this.dao.database.endTransaction();
         }
      } finally {
         this.dao.updateAdapter.release(statement);
      }

      return result;
   }
}

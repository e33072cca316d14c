/*
 * Writes value for key through the DAO's shared setValueStatement inside a transaction. The
 * transaction is marked successful only after executeUpdateDelete returns. endTransaction always
 * runs, and the statement is released in the outer finally even when execution or the transaction throws.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SetValueCallable implements Callable {
   public final SessionStatsDaoImpl this$0;
   public final double value;
   public final String key;

   public SetValueCallable(SessionStatsDaoImpl dao, double value, String key) {
      this.this$0 = dao;
      this.value = value;
      this.key = key;
   }

   @Override
   public final Object call() {
      // The acquired statement belongs to this call until the release below. value binds to slot 1
      // and key to slot 2.
      SupportSQLiteStatement _stmt = this.this$0.setValueStatement.acquire();
      _stmt.bindDouble(1, this.value);
      _stmt.bindString(2, this.key);

      Unit result;
      try {
         this.this$0.database.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            this.this$0.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
         } finally {
            this.this$0.database.endTransaction();
         }
      } finally {
         this.this$0.setValueStatement.release(_stmt);
      }

      return result;
   }
}

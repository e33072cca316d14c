/*
 * Runs a Room query and reads the first column of the first row as a Double, giving 0.0 when the
 * result has no rows.
 */
package com.weldedor.android.xmediator.core.internal;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class DoubleQueryCallable2 implements Callable {
   public final RoomImpressionDao dao;
   public final RoomSQLiteQuery statement;

   public DoubleQueryCallable2(RoomImpressionDao dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      Cursor cursor = DBUtil.query(this.dao.db, this.statement, false, null);
      try {
         return cursor.moveToFirst() ? Double.valueOf(cursor.getDouble(0)) : Double.valueOf(0.0);
      } finally {
         cursor.close();
         // The query is released even when reading throws, so each instance serves a single call.
         this.statement.release();
      }
   }
}

/*
 * A SQL statement that prunes waterfall_results, keeping only the newest rows at or after a cutoff
 * timestamp, up to a row limit.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WaterfallPruneQuery extends SharedSQLiteStatement {
    public WaterfallPruneQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The cutoff is bound first and the limit second. For example, with cutoff 100 and limit
        // 2, rows at 90, 110, 120 and 130 leave only 130 and 120.
        return "delete from  waterfall_results \n                        where id NOT IN (\n                            select id from waterfall_results \n                            where timestamp >= ?\n                            order by timestamp desc limit ?)";
    }
}

/*
 * Runs one session-stats update on the DAO's database. It passes the value with index 1 and the
 * segment id with index 2 to the acquired update statement, then calls w on it inside a
 * transaction, and returns Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.concurrent.Callable;

import kotlin.Unit;

import unnamed.py6;

public final class SessionStatsUpdateCallable implements Callable {
    public final String $segmentId;
    public final double $value;
    public final SessionStatsDaoImpl this$0;

    public SessionStatsUpdateCallable(SessionStatsDaoImpl sessionStatsDaoImpl, double d, String str) {
        this.this$0 = sessionStatsDaoImpl;
        this.$value = d;
        this.$segmentId = str;
    }

    @Override
    public final Object call() {
        py6 acquire = this.this$0.updateStatement.acquire();
        acquire.g0(1, this.$value);
        acquire.G(2, this.$segmentId);
        try {
            this.this$0.database.beginTransaction();
            try {
                // If w throws, setTransactionSuccessful is skipped, so endTransaction rolls the
                // change back, and the outer finally still releases the statement.
                acquire.w();
                this.this$0.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.this$0.database.endTransaction();
            }
        } finally {
            this.this$0.updateStatement.release(acquire);
        }
    }
}

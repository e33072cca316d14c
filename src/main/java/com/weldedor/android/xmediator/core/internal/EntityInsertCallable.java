/*
 * Runs one insert of a session stats entity inside a database transaction, as a Callable that
 * returns Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class EntityInsertCallable implements Callable {
    public final SessionStatsEntity entity;
    public final SessionStatsDaoImpl dao;

    public EntityInsertCallable(SessionStatsDaoImpl sessionStatsDaoImpl, SessionStatsEntity sessionStatsEntity) {
        this.dao = sessionStatsDaoImpl;
        this.entity = sessionStatsEntity;
    }

    @Override
    public final Object call() {
        // If insert throws, setTransactionSuccessful is skipped and the finally block ends the
        // transaction without it being marked successful.
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(entity);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}

/*
 * Binds one WaterfallResultEntity per row into the waterfall_results insert, with placeholders
 * filled in the column order the query lists.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.hz5;
import unnamed.pa2;
import unnamed.py6;

public final class WaterfallResultInsertAdapter extends pa2 {
    public WaterfallResultInsertAdapter(hz5 database) {
        super(database);
    }

    @Override
    public final void bind(py6 statement, Object item) {
        WaterfallResultEntity entity = (WaterfallResultEntity) item;
        // Index 1 is the id; binding 0 makes nullif(?, 0) yield NULL for the id column, and INSERT
        // OR ABORT stops the statement on a constraint conflict.
        statement.N(1, (long) 0);
        statement.G(2, entity.adUnit);
        statement.G(3, entity.adType);
        statement.G(4, entity.network);
        statement.N(5, entity.sessionCounter);
        statement.g0(6, entity.ecpm);
        statement.N(7, entity.latency);
        statement.N(8, entity.timestamp);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `waterfall_results` (`id`,`ad_unit`,`ad_type`,`network`,`session_counter`,`ecpm`,`latency`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }
}

/*
 * Flow wrapper: collecting it sends every upstream value through a ValueMappingCollector that
 * wraps the caller's collector.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;

import unnamed.bp2;
import unnamed.cp2;
import unnamed.l91;
import unnamed.va1;

public final class DiscardingFlow implements bp2 {
   public final bp2 upstream;

   public DiscardingFlow(bp2 upstream) {
      this.upstream = upstream;
   }

   @Override
   public final Object collect(cp2 coll, l91 $completion) {
      Object collected = this.upstream.collect(new ValueMappingCollector(coll), $completion);
      // The suspension marker passes through so the caller suspends. Any other upstream return is
      // replaced by Unit.
      return collected == va1.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
   }
}

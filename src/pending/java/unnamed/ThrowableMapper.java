/*
 * A one-argument function whose id picks one of three helpers, each given the target fixed at
 * construction and the incoming value. Id 0 passes a Constructor and a Throwable to
 * ExceptionsConstructorKt. Every id other than 0 and 1 reaches the last case.
 */
package unnamed;

import com.inmobi.media.p6;

import java.lang.reflect.Constructor;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;

public final class ThrowableMapper implements Function1 {
   public final int id;
   public final Object target;

   public ThrowableMapper(Object target, int id) {
      this.id = id;
      this.target = target;
   }

   @Override
   public final Object invoke(Object it) {
      int id = this.id;
      Object target = this.target;
      switch(id) {
         case 0:
            return ExceptionsConstructorKt.c((Constructor)target, (Throwable)it);
         case 1:
            return com.chartboost.sdk.impl.bl.a((Map)target, (com.chartboost.sdk.impl.wi)it);
         default:
            return p6.a((p6)target, (com.inmobi.media.ze)it);
      }
   }
}

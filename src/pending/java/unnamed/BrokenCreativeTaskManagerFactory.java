/*
 * Supplies a HandlerDispatcher backed by a newly started background HandlerThread.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import kotlin.jvm.functions.Function0;

public final class BrokenCreativeTaskManagerFactory extends FunctionBase implements Function0 {
   public static final BrokenCreativeTaskManagerFactory INSTANCE = new BrokenCreativeTaskManagerFactory(0);

   public BrokenCreativeTaskManagerFactory(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke() {
      // Each invoke starts a separate thread. The thread must be started before getLooper, which
      // returns null for a thread that is not running.
      HandlerThread handlerThread = new HandlerThread("BrokenCreativeDetectorTaskManager");
      handlerThread.start();
      return new HandlerDispatcher(new Handler(handlerThread.getLooper()));
   }
}

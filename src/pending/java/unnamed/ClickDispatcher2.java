/*
 * A click listener that forwards each click, with the clicked view, to one of two static handlers
 * chosen by the id given at construction.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ClickDispatcher2 implements View.OnClickListener {
   public final int id;
   public final Object callback;

   public ClickDispatcher2(Object callback, int id) {
      this.id = id;
      this.callback = callback;
   }

   @Override
   public final void onClick(View view) {
      int id = this.id;
      Object callback = this.callback;
      switch(id) {
         case 0:
            io.didomi.sdk.notice.ctv.a_2.f((io.didomi.sdk.notice.ctv.a_2)callback, view);
            break;
         // Every id except 0 reaches this case, and the stored callback must then be a Function1
         // or the cast fails.
         default:
            com.inmobi.media.m30.d((Function1)callback, view);
      }
   }
}

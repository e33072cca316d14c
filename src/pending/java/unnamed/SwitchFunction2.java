/*
 * Function1 that picks its behavior from kind. Kind 0 appends one byte to a StringBuilder in
 * URL-encoded form, kind 1 passes the target CancellationTokenSource and the input throwable to
 * TasksKt.c, and any other kind forwards to com.inmobi.media.cp.a.
 */
package unnamed;

import com.google.android.gms.tasks.CancellationTokenSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.tasks.TasksKt;

public final class SwitchFunction2 implements Function1 {
    public final int kind;
    public final Object target;

    @Override
    public Object invoke(Object input) {
        int kind = this.kind;
        Object target = this.target;
        switch(kind) {
           case 0:
              StringBuilder builder = (StringBuilder)target;
              Byte boxed = (Byte)input;
              byte value = boxed;
              // A space (byte 32) becomes "%20" rather than "+". Bytes found in either UrlEncoding
              // set are appended as the character itself, so byte 65 is appended as 'A' if either
              // set holds it, and every other byte goes through UrlEncoding.percentEncode.
              if (value == 32) {
                 builder.append("%20");
              } else if (UrlEncoding.unreservedBytes.contains(boxed) ||
                         UrlEncoding.allowedBytes.contains(boxed)) {
                 builder.append((char)value);
              } else {
                 builder.append(UrlEncoding.percentEncode(value));
              }

              return Unit.INSTANCE;
           case 1:
              return TasksKt.c((CancellationTokenSource)target, (Throwable)input);
           default:
              return com.inmobi.media.cp.a((com.inmobi.media.cp)target, (com.inmobi.media.dy)input);
        }
     }

   public SwitchFunction2(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }
}

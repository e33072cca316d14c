/*
 * Adapts zzbb to zzp by passing each response code received in zza, unchanged, to the delegate's
 * zzb.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzbb;
import com.google.android.gms.internal.play_billing.zzp;

public final class CallbackDelegate extends zzbb {
  public final zzp delegate;

  public CallbackDelegate(zzp delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void zza(int googlePlayDeterminedResponseCode) {
    this.delegate.zzb(googlePlayDeterminedResponseCode);
  }
}

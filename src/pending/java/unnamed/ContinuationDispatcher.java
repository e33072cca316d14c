/*
 * Implements one Function1 whose behavior is chosen by the kind set at construction; each case
 * casts the stored target and the invoke argument to the types that case needs. Kinds 0 and 1
 * forward to static helpers. Kind 2 writes the install-referrer fields of an InstallReferrerInfo
 * into a SharedPreferences editor. Every other kind stores the argument as updated load info on a
 * DelegatingRewardedAdapter. If the kind does not match the target or argument types, the call
 * fails with ClassCastException.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo;
import com.drabenex.xmediator.core.domain.mediation.MediationAdapterProperty;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b$a;
import com.unity3d.ads.core.data.datasource.MaxAdRevenueListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.ProducerScope;

public final class ContinuationDispatcher implements Function1 {
   public final int kind;
   public final Object target;

   public ContinuationDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(final Object argument) {
      // Kind and target must match; for example, kind 2 needs an InstallReferrerInfo target and a
      // SharedPreferences.Editor argument, and any kind other than 0, 1 or 2 takes the default
      // branch.
      switch (this.kind) {
         case 0:
            return MaxAdRevenueListener.a((Bundle)this.target, (String)argument);
         case 1:
            return b$a.a((ProducerScope)this.target,
               (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.c.a_2)argument);
         case 2:
            InstallReferrerInfo info = (InstallReferrerInfo)this.target;
            SharedPreferences.Editor editor = (SharedPreferences.Editor)argument;
            String value = info.referrerUrl;
            // A null field removes the key instead of writing null, so a value stored earlier does
            // not survive a missing one.
            if (value == null) {
               editor.remove("install_referrer_url");
            } else {
               editor.putString("install_referrer_url", value);
            }

            value = info.installVersion;
            if (value == null) {
               editor.remove("install_version");
            } else {
               editor.putString("install_version", value);
            }

            // The four timestamp fields are passed to PrefsEditorUtil.putOrRemove under their own
            // keys instead of being handled inline.
            PrefsEditorUtil.putOrRemove(editor, "install_referrer_click_sec", info.referrerClickSec);
            PrefsEditorUtil.putOrRemove(editor, "install_begin_sec", info.installBeginSec);
            PrefsEditorUtil.putOrRemove(editor, "install_referrer_click_server_sec", info.referrerClickServerSec);
            PrefsEditorUtil.putOrRemove(editor, "install_begin_server_sec", info.installBeginServerSec);
            // The Boolean is stored as an int: true becomes 1, false becomes 0 and null removes
            // the key, so googlePlayInstant = false writes is_google_play_instant = 0.
            Boolean instant = info.googlePlayInstant;
            Integer instantFlag = null;
            if (instant != null) {
               instantFlag = instant.booleanValue() ? 1 : 0;
            }

            if (instantFlag == null) {
               editor.remove("is_google_play_instant");
            } else {
               editor.putInt("is_google_play_instant", instantFlag.intValue());
            }

            // This branch only edits the editor; nothing here calls apply or commit, so the caller
            // must persist the changes.
            return Unit.INSTANCE;
         default:
            DelegatingRewardedAdapter adapter = (DelegatingRewardedAdapter)this.target;
            AdapterLoadInfo loadInfo = (AdapterLoadInfo)argument;
            // Each call replaces the adapter's loadInfo with a new Updated wrapper around the
            // argument.
            adapter.loadInfo = new MediationAdapterProperty.Updated<>(loadInfo);
            return Unit.INSTANCE;
      }
   }
}

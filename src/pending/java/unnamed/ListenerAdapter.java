/*
 * One adapter type fills many single-method callback interfaces, each by casting the shared
 * delegate to the type it needs and handing the call on. Which method works depends on what was
 * passed to the constructor: a String delegate serves get(), for example, and calling another
 * method on that instance fails its cast with ClassCastException.
 */
package unnamed;

import android.content.Context;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.impl.WorkDatabase;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.OnSuccessListener;

public final class ListenerAdapter implements Function, ValueTracker.ChangeListener, SeiQueue.SeiConsumer, ListenerSet.Event, SupportSQLiteOpenHelper.Factory, Provider3, OnSuccessListener {
    public final Object delegate;

    public ListenerAdapter(Object obj) {
        this.delegate = obj;
    }

    @Override
    public void onValueChanged(Object obj, Object obj2) {
        io.bidmachine.media3.exoplayer.d player = (io.bidmachine.media3.exoplayer.d) this.delegate;
        ((Integer) obj).getClass();
        Integer newValue = (Integer) obj2;
        // The new value is unboxed before any call on the player, so a null new value throws
        // NullPointerException without touching the player.
        int intValue = newValue;
        player.I();
        player.A(1, 10, newValue);
        player.A(2, 10, newValue);
        player.m.e(21, new IntValueEvent(intValue));
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        return AppLovinNativeAdImpl.s((AppLovinNativeAdImpl) this.delegate, (com.applovin.impl.m5) obj);
    }

    @Override
    public void accept(long j10, ByteReader data) {
        // The timestamp and data go to CeaUtil together with the output list held by the delegate.
        CeaUtil.consumeSeiMessages(j10, data, ((SeiOutputHolder) this.delegate).seiOutputs);
    }

    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return ((WorkDatabase.Companion) null).a((Context) this.delegate, configuration);
    }

    @Override
    public Object get() {
        String str = (String) this.delegate;
        str.getClass();
        // A delegate of "fade" yields "Not found animation effect name - fade"; a null delegate
        // throws NullPointerException on the line above.
        return "Not found animation effect name - ".concat(str);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object obj) {
        SimpleBasePlayer.h((SimpleBasePlayer.State) this.delegate, (Player.Listener) obj);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        com.chartboost.sdk.impl.u2.a((DispatchFunction1) this.delegate, obj);
    }
}

/*
 * Serves three unrelated roles through one Object field. As a composite loader it treats the field
 * as a ChainedLoader array, as an instance provider as a ContextProvider, and as a result callback
 * as a NativeDisplayController. Each method casts the field to the type its role needs, so an
 * instance only works for the role that matches the object it was built with; other roles throw
 * ClassCastException. The loader methods combine child positions, with Long.MIN_VALUE marking a
 * child that has nothing left.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;

public final class CompositeSequenceLoader implements ChainedLoader, InstanceProvider, ResultCallback {
    public final Object loaders;

    public CompositeSequenceLoader(Object loaders) {
        this.loaders = loaders;
    }

    @Override
    public final boolean continueLoading(long positionUs) {
        boolean madeProgress = false;

        boolean progressThisRound;
        do {
            // Rounds repeat until no child makes progress or no child has a next load position
            // left.
            long nextLoadPositionUs = this.getNextLoadPositionUs();
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return madeProgress;
            }

            progressThisRound = false;
            ChainedLoader[] loaders = (ChainedLoader[]) this.loaders;

            for (ChainedLoader loader : loaders) {
                long loaderNextPosition = loader.getNextLoadPositionUs();
                boolean condition;
                // A child runs if it is the furthest-behind loader or its next position is at or
                // before positionUs. Example: children at 100, 500 and MIN_VALUE with positionUs
                // 300 give a next position of 100, so only the first child runs.
                if (loaderNextPosition == nextLoadPositionUs) {
                    condition = true;
                } else if (loaderNextPosition != Long.MIN_VALUE && loaderNextPosition <= positionUs) {
                    condition = true;
                } else {
                    condition = false;
                }

                if (condition) {
                    progressThisRound |= loader.continueLoading(positionUs);
                }
            }

            madeProgress |= progressThisRound;
        } while(progressThisRound);

        return madeProgress;
    }

    @Override
    public final Object get() {
        // A null package name goes to ProvisionChecks.fail, since this provider is not nullable.
        String result = ((Context)((ContextProvider)this.loaders).get()).getPackageName();
        if (result == null) {
            ProvisionChecks.fail("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    @Override
    public final long getBufferedPositionUs() {
        long result = Long.MAX_VALUE;

        for (ChainedLoader loader : (ChainedLoader[]) this.loaders) {
            long val = loader.getBufferedPositionUs();
            if (val != Long.MIN_VALUE) {
                if (val < result) {
                    result = val;
                }
            }
        }

        // Takes the minimum over the children, skipping MIN_VALUE. If every child reports
        // MIN_VALUE, or there are no children, it returns MIN_VALUE. Example: 2000, MIN_VALUE and
        // 1500 give 1500.
        return result == Long.MAX_VALUE ? Long.MIN_VALUE : result;
    }

    @Override
    public final long getNextLoadPositionUs() {
        long min = Long.MAX_VALUE;

        for (ChainedLoader loader : (ChainedLoader[])this.loaders) {
            long pos = loader.getNextLoadPositionUs();
            if (pos != Long.MIN_VALUE) {
                min = Math.min(min, pos);
            }
        }

        return min == Long.MAX_VALUE ? Long.MIN_VALUE : min;
    }

    @Override
    public final boolean isLoading() {
        for (ChainedLoader loader : (ChainedLoader[])this.loaders) {
            if (loader.isLoading()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        for (ChainedLoader loader : (ChainedLoader[])this.loaders) {
            loader.reevaluateBuffer(positionUs);
        }
    }

    @Override
    public final void onFailure(Throwable exception) {
        BooleanFlag flag = AdFlags.reportOmidDisplayErrors;
        if ((Boolean)zzba.zzc().a(flag)) {
            zzt.zzh().e("omid native display exp", exception);
        }
    }

    @Override
    public final void onSuccess(Object value) {
        NativeDisplayController controller = (NativeDisplayController)this.loaders;
        DisplayResult displayResult = (DisplayResult)value;

        DisplayState state = controller.displayState;
        // The result is stored and the session future is read under the displayState lock;
        // createSession then runs outside the lock.
        synchronized (state) {
            state.result = displayResult;
        }

        DisplayState lock = controller.displayState;
        Object lockValue;
        synchronized (lock) {
            lockValue = lock.sessionFuture;
        }

        DisplaySession session = controller.createSession("Google", true);
        // A created session completes the pending future and a null session cancels it; with no
        // pending future nothing happens.
        if (session != null && lockValue != null) {
            ((SessionFuture)lockValue).complete(session);
        } else if (lockValue != null) {
            ((SessionFuture)lockValue).cancel(false);
        }
    }
}

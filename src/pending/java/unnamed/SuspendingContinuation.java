/*
 * Continuation state for AppLovinInitializer.initializeSdk, holding a context, a request, the last
 * result and a state word between calls.
 */
package unnamed;

import android.content.Context;

public final class SuspendingContinuation extends ContinuationImpl {

	public final AppLovinInitializer owner;
	public Context context;
	public AppLovinInitParams request;
	public Object result;
	public int state;

	public SuspendingContinuation(AppLovinInitializer instance, ContinuationImpl cont) {
		super(cont);
		this.owner = instance;
	}

	@Override
	public Object invokeSuspend(Object o) {
		this.result = o;
		// ORing in Integer.MIN_VALUE sets the sign bit and keeps the lower bits; for example, a
		// state of 1 becomes 0x80000001.
		this.state |= Integer.MIN_VALUE;
		return this.owner.initializeSdk(null,null, this);
	}

}
